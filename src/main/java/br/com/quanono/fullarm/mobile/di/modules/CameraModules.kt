/*
 * Declares a Koin module that wires the camera and live-player dependencies. The web client, the
 * camera-position holder and the MQTT client are singletons shared by every consumer. The
 * repository, VLC helper and view models are built anew on each request. Definitions that
 * destructure a parameter must be resolved with that argument supplied at injection time.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.CameraWebClient
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.mqtt.client.PlayerAoVivoMqttClient
import br.com.quanono.fullarm.mobile.repository.CameraRepository
import br.com.quanono.fullarm.mobile.ui.modules.camera.activity.DguardActivity
import br.com.quanono.fullarm.mobile.ui.modules.camera.viewmodel.CameraViewModel
import br.com.quanono.fullarm.mobile.ui.modules.camera.viewmodel.GravacoesViewModel
import br.com.quanono.fullarm.mobile.ui.player.viewmodel.PlayerAoVivoViewModel
import br.com.quanono.fullarm.mobile.ui.player.vlc.VlcListener
import br.com.quanono.fullarm.mobile.ui.player.vlc.VlcUtil
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cameraModules = module {
    /** ================== Camera ================== */
    /** Cliente web para Camera*/
    single {
        // The preferences value is resolved by type from whatever module registers it, and
        // resolution fails at runtime if none does.
        CameraWebClient(preferences = get())
    }
    /** Util para controle do VLCPlayer **/
    factory { (listener: VlcListener) ->
        VlcUtil(
            context = get(),
            listener = listener
        )
    }


    /** Repositorio Camera **/
    factory {
        // Both arguments are resolved by the type of the constructor parameter they fill.
        CameraRepository(
            get(),
            get()
        )
    }

    /** para manter a posicao das cameras **/
    single {
        // As a single, every injection receives the same PosicaoCamera instance for the lifetime
        // of the Koin container.
        DguardActivity.PosicaoCamera()
    }

    /** CameraViewModel **/
    viewModel {
        // Each of the three get() calls must find a definition matching its parameter's type, or
        // creating the view model fails at runtime.
        CameraViewModel(
            get(),
            get(),
            get()
        )
    }

    /** Gravacoes ViewModel **/
    viewModel { (camera: Camera) ->
        GravacoesViewModel(
            camera,
            get(),
            get()
        )
    }

    /** ============ player ao vivo ============ **/
    viewModel { PlayerAoVivoViewModel() }

    /** Cliente mqtt para Player ao vivo */
    single { PlayerAoVivoMqttClient(get()) }
}
