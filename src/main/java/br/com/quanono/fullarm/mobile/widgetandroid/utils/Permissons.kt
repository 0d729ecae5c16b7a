/*
 * Wraps Android runtime location-permission checks and requests for an Activity. Check methods
 * report the current grant state. Request methods only open the system dialog; its outcome arrives
 * later in the Activity's onRequestPermissionsResult under the same code.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Permissons {
    /**
     * The act argument must be non-null on every call, because the !! throws a
     * NullPointerException before any request is made.
     */
    fun requestFineLocation(act: Activity?, code: Int) {
        ActivityCompat.requestPermissions(
            act!!,
            arrayOf(ACCESS_FINE_LOCATION),
            code
        )
    }
    fun checkFineLocation(act: Activity?): Boolean {
        val result = ContextCompat.checkSelfPermission(
            act!!,
            ACCESS_FINE_LOCATION
        )
        return result == PackageManager.PERMISSION_GRANTED
    }
    // COARSE LOCATION //
    fun requestCoarseLocation(act: Activity?, code: Int) {
        ActivityCompat.requestPermissions(
            act!!,
            arrayOf(ACCESS_COARSE_LOCATION),
            code
        )
    }
    fun checkCoarseLocation(act: Activity?): Boolean {
        val result = ContextCompat.checkSelfPermission(
            act!!,
            ACCESS_COARSE_LOCATION
        )
        return result == PackageManager.PERMISSION_GRANTED
    }
    fun requestFineCoarseLocation(act: Activity?, code: Int) {
        // Both permissions go in one request, so a single callback with this code carries results
        // for both.
        ActivityCompat.requestPermissions(
            act!!,
            arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION),
            code
        )
    }
}
