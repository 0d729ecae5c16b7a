/*
 * Obtains the device position and publishes it through localizacao, posting null when permission,
 * settings or the fix fail. A caller starts with getLastLocation, which either checks settings at
 * once or asks for permission. The permission callbacks enter pegaUltimaLocalizacao, which checks
 * location settings and may open a resolution dialog whose answer returns through
 * resolutionForResult. Each successful path ends in getLocation, which reads the cached fix or
 * requests a fresh one.
 */
package br.com.quanono.fullarm.mobile.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.quanono.fullarm.mobile.extension.pedirPermissaoDeLocalizacao
import br.com.quanono.fullarm.mobile.extension.pedirPermissoesDeLocalizacao
import br.com.quanono.fullarm.mobile.extension.temPermissaoDeLocalizacao
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener

abstract class LocationBaseFragment : Fragment() {

    /**
     * Written by every step of the flow; null means the attempt ended without a position.
     */
    internal val _localizacao = MutableLiveData<LatLng>()
    val localizacao: LiveData<LatLng>
        get() = _localizacao

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. RESULT_OK goes straight to getLocation without repeating the
     * settings check.
     */
    private val resolutionForResult = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getLocation()
        } else {
            _localizacao.value = null
        }
    }

    val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            when {
                // Fine access is tested first, so granting both takes the precise path; coarse
                // alone leads to low-power priority.
                permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                    // Precise location access granted.
                    pegaUltimaLocalizacao(true)
                }
                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                    // Only approximate location access granted.
                    pegaUltimaLocalizacao()
                }
                else -> {
                    // No location access granted.
                    _localizacao.value = null
                }
            }
        }

    /**
     * run returns Unit after pegaUltimaLocalizacao, so the elvis branch runs only when activity is
     * null or lacks permission. From API 24 the multiple-permission launcher is used, below it the
     * extension without a launcher.
     */
    fun getLastLocation() {
        activity
            ?.takeIf { it.temPermissaoDeLocalizacao() }
            ?.run {
                pegaUltimaLocalizacao(true)
            }
            ?: run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    pedirPermissoesDeLocalizacao(locationPermissionRequest)
                } else {
                    pedirPermissaoDeLocalizacao()
                }
            }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun pegaUltimaLocalizacao(precise: Boolean = false) {
        val locationRequest = LocationRequest.create()

        // Example: precise true gives PRIORITY_HIGH_ACCURACY, false gives PRIORITY_LOW_POWER; the
        // settings check is made against this priority.
        locationRequest.priority = if (precise) LocationRequest.PRIORITY_HIGH_ACCURACY else LocationRequest.PRIORITY_LOW_POWER

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        builder.setAlwaysShow(true)

        // requireActivity throws if the fragment is detached, so this must run while attached.
        val client = LocationServices.getSettingsClient(requireActivity())
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener { locationSettingsResponse ->
            val states = locationSettingsResponse.locationSettingsStates
                // The position is read only when GPS is reported usable. Otherwise null is
                // posted.
                states?.takeIf { it.isGpsUsable }
                    ?.run { getLocation() }
                    ?: run { _localizacao.value = null }
        }

        // Only RESOLUTION_REQUIRED opens the settings dialog. Other failure codes post null.
        task.addOnFailureListener { exception ->
            if ((exception as ApiException).statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    // Cast to a resolvable exception.
                    val resolvable = exception as ResolvableApiException

                    // Ask the user to change the location settings; the result arrives in resolutionForResult.
                    val intentSenderRequest = IntentSenderRequest
                        .Builder(resolvable.resolution)
                        .build()
                    resolutionForResult.launch(intentSenderRequest)
                } catch (e: IntentSender.SendIntentException) {
                    _localizacao.value = null
                }
            } else {
                _localizacao.value = null
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLocation() {
        // The token never reports cancellation and ignores listeners, so getCurrentLocation below
        // runs until it succeeds or fails.
        val cancellationToken = object : CancellationToken() {
            override fun onCanceledRequested(onTokenCanceledListener: OnTokenCanceledListener): CancellationToken = this

            override fun isCancellationRequested(): Boolean  = false
        }

        // With no context nothing is posted, so observers receive no value for this attempt.
        context?.let { locationServices ->
            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(locationServices)
            // The cached fix is used first; only when it is null is a fresh fix requested, always
            // at high accuracy even when the coarse path led here.
            fusedLocationProviderClient
                .lastLocation
                .addOnSuccessListener { lastLocation ->
                    lastLocation?.run {
                        _localizacao.value = LatLng(latitude, longitude)
                    } ?: run {
                        fusedLocationProviderClient
                            .getCurrentLocation(
                                Priority.PRIORITY_HIGH_ACCURACY,
                                cancellationToken
                            )
                            .addOnSuccessListener {
                                it?.run { _localizacao.value = LatLng(latitude, longitude) }
                                    ?: run { _localizacao.value = null }
                            }
                            .addOnFailureListener {
                                _localizacao.value = null
                            }.addOnFailureListener { exception ->
                                exception.printStackTrace()
                                _localizacao.value = null
                            }
                    }
                }
        }
    }

    /**
     * For code 1243 only the first grant result is read, and an empty array counts as denial. Any
     * other code posts null before passing to super.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1243 -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() &&
                            grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    pegaUltimaLocalizacao(true)
                } else {
                    _localizacao.value = null
                }
            }
            else -> {
                _localizacao.value = null
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }
}
