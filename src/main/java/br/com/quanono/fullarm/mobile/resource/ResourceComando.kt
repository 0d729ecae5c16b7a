package br.com.quanono.fullarm.mobile.resource

/**
 * A panel command status for the screen: erro when the command sent from this phone failed (the
 * error dialog is due), fim when the command reached a final status (3 or above), so the panel's
 * own status can be shown again.
 */
class ResourceComando<T>(
    val dado: T,
    val erro: Boolean = false,
    val fim: Boolean = false
)
