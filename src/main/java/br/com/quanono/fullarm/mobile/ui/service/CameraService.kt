/*
 * Maps a camera's flags to resource ids for a status label and a round background, without side
 * effects.
 */
package br.com.quanono.fullarm.mobile.ui.service

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.modelo.camera.Camera

object CameraService {

    /**
     * Order decides the label: rtsp wins over webrtc, and both win over offline, so an offline
     * rtsp camera still reads rtsp.
     */
    fun bindStatusText(camera: Camera) = when {
        camera.rtsp -> R.string.rtsp
        camera.webrtc -> R.string.low_latency_short
        !camera.online -> R.string._offline
        else -> R.string.online
    }

    fun bindStatusDrawable(camera: Camera) = if (camera.online) {
        R.drawable.background_redondo_vermelho
    } else {
        R.drawable.background_redondo_cinza
    }
}
