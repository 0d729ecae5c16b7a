package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.ui.player.webrtc.core.PeerConnectionObserver
import br.com.quanono.fullarm.mobile.ui.player.webrtc.core.WebRTCClient
import br.com.quanono.fullarm.mobile.ui.player.webrtc.signaling.SignalingClient
import br.com.quanono.fullarm.mobile.ui.player.webrtc.viewmodel.WebRTCViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Live WebRTC player. Every view model gets its own peer connection and signalling connection,
 * which it disposes of when cleared, so these are factories.
 */
val webRTCModules = module {
    factory { PeerConnectionObserver() }
    factory { WebRTCClient(androidApplication(), get()) }
    factory { SignalingClient() }

    viewModel { WebRTCViewModel(get(), get()) }
}
