package br.com.quanono.fullarm.mobile.ui.player.vlc

/**
 * Receives the player events that [VlcUtil] forwards from LibVLC's MediaPlayer, so the screen
 * showing the stream can switch its loading, paused and error states.
 */
interface VlcListener {

    /** Buffering reached 100% for the first time: the stream is loaded. */
    fun bufferingCompleto()

    /** The player paused after the stream had loaded. */
    fun paused()

    /** The player started or resumed playing after the stream had loaded. */
    fun playing()

    /** LibVLC reported an error while opening or playing the stream. */
    fun erro()
}
