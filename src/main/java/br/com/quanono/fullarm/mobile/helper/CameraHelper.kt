package br.com.quanono.fullarm.mobile.helper

import br.com.quanono.fullarm.mobile.modelo.camera.Camera

/**
 * Camera selection rules shared by the lists that pick cameras.
 */
object CameraHelper {

    /**
     * A camera counts as already added when one with the same id is in the list.
     */
    fun ehCameraJaAdicionada(camera: Camera, camerasJaAdicionadas: List<Camera>): Boolean =
        camerasJaAdicionadas.any { it.id == camera.id }
}
