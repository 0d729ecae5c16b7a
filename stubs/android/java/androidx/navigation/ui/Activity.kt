// Stand-in for androidx.navigation:navigation-ui-ktx (not served here): the AppCompatActivity extension.
@file:JvmName("ActivityKt")

package androidx.navigation.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

/** Action bar title from the destination label; up button off on top-level destinations. */
fun AppCompatActivity.setupActionBarWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration
) {
    NavigationUI.setupActionBarWithNavController(this, navController, configuration)
}
