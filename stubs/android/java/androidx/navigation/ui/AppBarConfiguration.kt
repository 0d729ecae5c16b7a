// Stand-in for androidx.navigation:navigation-ui (not served here): AppBarConfiguration, the set of
// top-level destinations and the drawer that the up button and the action bar work from.
package androidx.navigation.ui

import androidx.customview.widget.Openable
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination

class AppBarConfiguration private constructor(
    val topLevelDestinations: Set<Int>,
    val openableLayout: Openable?,
    val fallbackOnNavigateUpListener: OnNavigateUpListener?
) {

    /** Asked when NavController.navigateUp() had nowhere to go. */
    fun interface OnNavigateUpListener {
        fun onNavigateUp(): Boolean
    }

    /** A destination is top level when it, or a graph holding it, is one of [topLevelDestinations]. */
    fun isTopLevelDestination(destination: NavDestination): Boolean =
        destination.hierarchy.any { it.id in topLevelDestinations }

    class Builder(navGraph: NavGraph) {
        // The graph's start destination (followed through nested graphs) is the one top-level destination.
        private val topLevelDestinations: MutableSet<Int> = hashSetOf(navGraph.findStartDestination().id)
        private var openableLayout: Openable? = null
        private var fallbackOnNavigateUpListener: OnNavigateUpListener? = null

        fun setOpenableLayout(openableLayout: Openable?): Builder = apply {
            this.openableLayout = openableLayout
        }

        fun setFallbackOnNavigateUpListener(fallbackOnNavigateUpListener: OnNavigateUpListener?): Builder = apply {
            this.fallbackOnNavigateUpListener = fallbackOnNavigateUpListener
        }

        fun build(): AppBarConfiguration =
            AppBarConfiguration(topLevelDestinations.toSet(), openableLayout, fallbackOnNavigateUpListener)
    }
}
