/*
 * Runs the process-wide setup. It registers itself on the process lifecycle, creates the
 * notification channels, and then starts Koin with every feature module. The MqttManager is
 * injected lazily and is only resolved on ON_STOP, which disconnects it when the whole app leaves
 * the foreground. By then onCreate has finished, so Koin is already running.
 */
package br.com.quanono.fullarm.mobile.application

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import br.com.quanono.fullarm.mobile.di.modules.appModules
import br.com.quanono.fullarm.mobile.di.modules.atalhosModules
import br.com.quanono.fullarm.mobile.di.modules.automacaoModules
import br.com.quanono.fullarm.mobile.di.modules.cameraModules
import br.com.quanono.fullarm.mobile.di.modules.cenarioModules
import br.com.quanono.fullarm.mobile.di.modules.chatModules
import br.com.quanono.fullarm.mobile.di.modules.configuracaoModules
import br.com.quanono.fullarm.mobile.di.modules.cronogramaModules
import br.com.quanono.fullarm.mobile.di.modules.dashboardModules
import br.com.quanono.fullarm.mobile.di.modules.historicoModules
import br.com.quanono.fullarm.mobile.di.modules.imagensModules
import br.com.quanono.fullarm.mobile.di.modules.lembreteModules
import br.com.quanono.fullarm.mobile.di.modules.loginModules
import br.com.quanono.fullarm.mobile.di.modules.ocorrenciasModulos
import br.com.quanono.fullarm.mobile.di.modules.ordemServicoModules
import br.com.quanono.fullarm.mobile.di.modules.personalizaDashboardModules
import br.com.quanono.fullarm.mobile.di.modules.preAlarmeModules
import br.com.quanono.fullarm.mobile.di.modules.rastreadosModules
import br.com.quanono.fullarm.mobile.di.modules.sistemaSegurancaModules
import br.com.quanono.fullarm.mobile.di.modules.solicitacaoModules
import br.com.quanono.fullarm.mobile.di.modules.tokenModules
import br.com.quanono.fullarm.mobile.di.modules.triggerActionsModules
import br.com.quanono.fullarm.mobile.di.modules.webRTCModules
import br.com.quanono.fullarm.mobile.mqtt.MqttManager
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class AppApplication : Application(), LifecycleObserver, LifecycleEventObserver {
    private val mqttClient : MqttManager by inject()

    override fun onCreate() {
        super.onCreate()
        // Registering before startKoin is harmless, because the events replayed to a newly added
        // observer never touch mqttClient; only ON_STOP does.
        setLifecycleCallback()
        setUpNotificationChannels()
        // Application.onCreate runs once per process, which matches Koin's rule that the global
        // context is started only once.
        startKoin {
            androidLogger()
            androidContext(this@AppApplication)
            // Each listed module adds its definitions to the single global container, so any
            // dependency injected elsewhere must be declared in one of them.
            modules(
                listOf(
                    appModules, loginModules, ocorrenciasModulos, sistemaSegurancaModules,
                    cameraModules, ordemServicoModules, imagensModules, historicoModules,
                    configuracaoModules,  preAlarmeModules, automacaoModules, solicitacaoModules,
                    cronogramaModules, cenarioModules, lembreteModules, rastreadosModules,
                    atalhosModules, triggerActionsModules, dashboardModules, chatModules,
                    personalizaDashboardModules, tokenModules, webRTCModules
                )
            )
        }
    }

    private fun setUpNotificationChannels(){
        // Notification channels exist only from API 26 (O), and older releases neither have the
        // API nor need channels.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val chanels = createMyNotificationChannels()
            val notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists keeps the user's settings, so repeating
            // this at every launch is harmless.
            notificationManager.createNotificationChannels(chanels)
        }

    }

    private fun setLifecycleCallback() {
        // ProcessLifecycleOwner tracks the app as a whole, so ON_STOP comes once after the last
        // activity stops, not once for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_STOP is handled, and no event reconnects the client here.
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                mqttClient.disconnect()
            }
            else -> {}
        }
    }

}
