// Stand-in for androidx.navigation:navigation-ui (not served here): NavigationUI, which joins a
// NavController to the up button, the action bar and a NavigationView menu.
package androidx.navigation.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.customview.widget.Openable
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationView
import java.lang.ref.WeakReference

object NavigationUI {

    /**
     * On a top-level destination with a drawer, up opens the drawer; otherwise the controller
     * navigates up, and when it cannot, the configuration's fallback listener answers.
     */
    @JvmStatic
    fun navigateUp(navController: NavController, configuration: AppBarConfiguration): Boolean {
        val openableLayout = configuration.openableLayout
        val currentDestination = navController.currentDestination
        return if (openableLayout != null && currentDestination != null &&
            configuration.isTopLevelDestination(currentDestination)
        ) {
            openableLayout.open()
            true
        } else {
            navController.navigateUp() ||
                configuration.fallbackOnNavigateUpListener?.onNavigateUp() ?: false
        }
    }

    /**
     * Navigates to the destination whose id is the item's id, single-top, popping back to the
     * graph's start destination for primary menu items. False when the graph has no such destination.
     */
    @JvmStatic
    fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
        val builder = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
        if (item.order and Menu.CATEGORY_SECONDARY == 0) {
            builder.setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
        }
        return try {
            navController.navigate(item.itemId, null, builder.build())
            navController.currentDestination?.matchDestination(item.itemId) == true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * The action bar title follows the destination label and the up button shows off top-level
     * destinations (the drawer icon on them when the configuration has a drawer).
     */
    @JvmStatic
    fun setupActionBarWithNavController(
        activity: AppCompatActivity,
        navController: NavController,
        configuration: AppBarConfiguration
    ) {
        navController.addOnDestinationChangedListener(ActionBarOnDestinationChangedListener(activity, configuration))
    }

    /**
     * A menu tap navigates to the destination with the item's id and closes the drawer holding the
     * view; the checked item follows the current destination.
     */
    @JvmStatic
    fun setupWithNavController(navigationView: NavigationView, navController: NavController) {
        navigationView.setNavigationItemSelectedListener { item ->
            val handled = onNavDestinationSelected(item, navController)
            if (handled) {
                (navigationView.parent as? Openable)?.close()
            }
            handled
        }
        val viewReference = WeakReference(navigationView)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                val view = viewReference.get()
                if (view == null) {
                    navController.removeOnDestinationChangedListener(this)
                    return
                }
                if (destination is FloatingWindow) return
                val menu = view.menu
                for (i in 0 until menu.size()) {
                    val menuItem = menu.getItem(i)
                    menuItem.isChecked = destination.matchDestination(menuItem.itemId)
                }
            }
        })
    }

    private fun NavDestination.matchDestination(destId: Int): Boolean = hierarchy.any { it.id == destId }

    private class ActionBarOnDestinationChangedListener(
        private val activity: AppCompatActivity,
        private val configuration: AppBarConfiguration
    ) : NavController.OnDestinationChangedListener {

        private val openableLayoutReference = configuration.openableLayout?.let { WeakReference(it) }
        private var arrowDrawable: DrawerArrowDrawable? = null

        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            if (destination is FloatingWindow) return
            val openableLayout = openableLayoutReference?.get()
            if (openableLayoutReference != null && openableLayout == null) {
                controller.removeOnDestinationChangedListener(this)
                return
            }
            destination.fillInLabel(activity, arguments)?.let { label ->
                actionBar().title = label
            }
            val isTopLevel = configuration.isTopLevelDestination(destination)
            if (openableLayout == null && isTopLevel) {
                actionBar().setDisplayHomeAsUpEnabled(false)
            } else {
                // A drawer icon (progress 0) on top-level destinations, the up arrow (progress 1) elsewhere.
                val delegate = activity.drawerToggleDelegate
                    ?: throw IllegalStateException("Activity $activity does not have a DrawerToggleDelegate set")
                val arrow = arrowDrawable ?: DrawerArrowDrawable(delegate.actionBarThemedContext).also { arrowDrawable = it }
                arrow.progress = if (openableLayout != null && isTopLevel) 0f else 1f
                actionBar().setDisplayHomeAsUpEnabled(true)
                delegate.setActionBarUpIndicator(arrow, 0)
            }
        }

        private fun actionBar() = activity.supportActionBar
            ?: throw IllegalStateException("Activity $activity does not have an action bar set via setSupportActionBar()")
    }
}
