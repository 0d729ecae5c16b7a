/*
 * Sends an emergency event from a widget tap through a transparent activity that closes itself
 * once the work has been launched. onCreate starts doWork on a main-thread scope, and doWork reads
 * the event type and a location flag from the intent. When the flag is set, getLastLocation
 * resolves a position through the fused location client and hands it to a callback. Either branch
 * builds a PacoteEvento on the IO dispatcher and passes it to sendEvent, which checks for an
 * access token, posts the event through the web client, and shows a translated toast on the main
 * thread.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.EventWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.widgetandroid.model.PacoteEvento
import br.com.quanono.fullarm.mobile.widgetandroid.utils.GerenciadorDadosWidget
import br.com.quanono.fullarm.mobile.widgetandroid.utils.ResolveMessageStatusCode
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Tradutor
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class ExecuteEmergencyWidgetActivity : Activity() {

    /**
     * A supervisor job, so one failing send coroutine does not cancel other coroutines launched on
     * the same scope.
     */
    private val job = SupervisorJob()

    /**
     * Children start on the main thread, and each launch switches to IO with withContext for
     * packaging and sending.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Built with the activity instance at construction time, before onCreate runs.
     */
    internal var translator: Tradutor = Tradutor(this)
    val preferencesRepository by lazy {
        PreferencesRepository(this)
    }

    private val eventWebClient: EventWebClient by inject()

    internal val dataManager = GerenciadorDadosWidget()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Lets the transparent window extend past the system bars, so nothing visible appears
        // while the event is handled.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        try {
            // doWork returns once it has launched the send on scope, so finish runs right after
            // that launch rather than after the response arrives.
            scope.launch {
                doWork()
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }


    }

    private suspend fun doWork() {
        // A missing extra reads as false, so the default is to send without location; a missing
        // event type becomes -1.
        val withoutLocation = !intent.getBooleanExtra(HAS_LOCATION_KEY, false)
        val eventType = intent.getIntExtra(EVENT_TYPE_KEY, -1)
        if (withoutLocation) {
            // Launched as a separate coroutine on scope rather than as a child of the caller, so
            // doWork does not suspend until the send ends.
            scope.launch {
                withContext(Dispatchers.IO) {
                    val pacotePositionEvento = createEventPackageWithoutLocation(eventType)
                    sendEvent(pacotePositionEvento)
                }
            }
        } else {
            // The callback runs when the location lookup completes, and it starts its own
            // coroutine to move packaging and sending onto the IO dispatcher.
            getLastLocation { location ->
                scope.launch {
                    withContext(Dispatchers.IO) {
                        // A null from either location lookup falls back to the zero-coordinate
                        // package.
                        val pacotePositionEvento = if (location == null) {
                            createEventPackageWithoutLocation(eventType)
                        } else {
                            createEventPackageWithLocation(location, eventType)
                        }
                        sendEvent(pacotePositionEvento)
                    }
                }
            }
        }
    }

    /**
     * The location-permission lint warning is suppressed, and no permission check is made in this
     * method.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation(onResult: (Location?) -> Unit) {
        val fusedLocationClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this)

        val locationTask = fusedLocationClient.lastLocation

        // Tries the cached position first. On every path onResult is called exactly once, and it
        // receives null when either task fails.
        locationTask.addOnSuccessListener { location ->
            if (location != null) {
                onResult(location)
            } else {
                // No cached location: request a fresh one with a token that is never cancelled
                val currentLocationTask = fusedLocationClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    object : CancellationToken() {
                        override fun onCanceledRequested(p0: OnTokenCanceledListener): CancellationToken {
                            return this
                        }

                        override fun isCancellationRequested() = false
                    }
                )

                // getCurrentLocation can itself succeed with null, and onResult receives that null
                // unchanged.
                currentLocationTask.addOnSuccessListener { currentLocation ->
                    onResult(currentLocation)
                }.addOnFailureListener {
                    onResult(null)
                }
            }
        }.addOnFailureListener {
            onResult(null)
        }
    }


    internal fun createEventPackageWithoutLocation(eventType: Int) : PacoteEvento {
        Log.e("position", "Without location")
        val systemId = PreferencesRepository(this).sistema.id
        // Coordinates are 0.0/0.0 with the location flag false, which marks the package as having
        // no position; the system id comes from a new PreferencesRepository rather than the lazy
        // field.
        return PacoteEvento(eventType, 0.0, 0.0, false, systemId)
    }

    internal fun createEventPackageWithLocation(location: Location, eventType: Int) : PacoteEvento {
        // Any exception while reading the coordinates or the stored system id yields the package
        // without position instead.
        return try {
            val latitude = location.latitude
            val longitude = location.longitude
            Log.e("posicao", "latitude:$latitude longitude:$longitude")
            val systemId = PreferencesRepository(this).sistema.id
            PacoteEvento(eventType, latitude, longitude, true, systemId )
        } catch (ex: Exception) {
            createEventPackageWithoutLocation(eventType)
        }
    }

    internal suspend fun sendEvent(eventPackage : PacoteEvento?) {
        // Without an access token nothing is sent. The toast text is looked up by key in the
        // user's stored language and shown on the main thread, since callers run this on IO.
        if (preferencesRepository.token.accessToken == null) {
            withContext(Dispatchers.Main) {
                Toast.makeText(this@ExecuteEmergencyWidgetActivity, translator.traduzir("sem_token", dataManager.getData(this@ExecuteEmergencyWidgetActivity, "USER_IDIOMA")), Toast.LENGTH_LONG).show()
            }
            return
        }

        if (eventPackage == null) {
            return
        }


        // Only the type and coordinates are posted, and the package's location flag and system id
        // are not passed to the client.
        val resultado = eventWebClient.sendEventSuspend(eventPackage.tipoEvento,
            eventPackage.latitude,
            eventPackage.longitude)

        // Any status other than SUCCESS is turned into a user message by ResolveMessageStatusCode.
        withContext(Dispatchers.Main) {
            if (resultado.status == RespostaWebClient2.Status.SUCCESS) {
                Log.e(LOG_TAG, "Event sent")
                Toast.makeText(this@ExecuteEmergencyWidgetActivity, translator.traduzir("evento_enviado", dataManager.getData(this@ExecuteEmergencyWidgetActivity, "USER_IDIOMA")), Toast.LENGTH_LONG).show()
            } else {
                Log.e(LOG_TAG, "Event not sent")
                val msg = ResolveMessageStatusCode().resolveExecucao(this@ExecuteEmergencyWidgetActivity, resultado.status)
                Toast.makeText(this@ExecuteEmergencyWidgetActivity, msg, Toast.LENGTH_LONG).show()
            }
            }
    }

    companion object {
        private const val LOG_TAG = "EventsServiceWidget"
        const val HELP_EVENTS_WORK_BUILDER_TAG = "HELP_EVENTS_WORK_BUILDER_TAG"
        /**
         * Intent extra keys read by doWork for the location flag and the event type.
         */
        const val HAS_LOCATION_KEY = "tem_localizacao"
        const val EVENT_TYPE_KEY = "tipo_evento"
    }


}
