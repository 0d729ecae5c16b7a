package br.com.quanono.fullarm.mobile.modelo

import br.com.quanono.fullarm.mobile.modelo.camera.Camera

/**
 * A device that can have cameras linked to it; the dashboard and the automations screen offer a
 * camera button for it.
 */
interface HasCamera {
    var possui_camera: Boolean
    var cameras: List<Camera>?
}
