// Stand-in for androidx.navigation:navigation-ui-ktx (not served here): the NavigationView extension.
@file:JvmName("NavigationViewKt")

package androidx.navigation.ui

import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationView

/** Menu taps navigate to the destination with the item id and close the drawer; the checked item follows the destination. */
fun NavigationView.setupWithNavController(navController: NavController) {
    NavigationUI.setupWithNavController(this, navController)
}
