/*
 * Wraps libVLC to play one stream URL and passes player events to a VlcListener. play releases any
 * live engine and player, builds a new engine and goes through playStream to setMedia, which
 * creates the player and its event listener. Pause and play events are passed on only after
 * buffering first reaches 100 percent. stop releases the engine and the player.
 */
package br.com.quanono.fullarm.mobile.ui.player.vlc

import android.content.Context
import android.net.Uri
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

class VlcUtil(val context: Context, private val listener: VlcListener) {

    //    Adiciona customização com linhas de comando ao vlc
    private val options: ArrayList<String> = ArrayList()

    //    Instancia o vlc
    private var vlcInstance: LibVLC? = null
    var player: MediaPlayer? = null

    init {
//        Adiciona parametros para dar debug na camera
        options.add("-vvv")
        options.add("--no-sub-autodetect-file")
        options.add("--swscale-mode=0")
        options.add("--postproc-q=0")
        options.add("--rtsp-tcp")

        vlcInstance = LibVLC(this.context, options)

    }

    /**
     * Set on the first full buffer and never cleared in this class, so later players of this
     * instance pass on Paused and Playing events from the start.
     */
    private var carregamentoFinalizado: Boolean = false

    fun isPlaying(): Boolean {
        return player?.isPlaying == true
    }

    private fun playStream(url: String) {
        if (player != null && !player!!.isReleased) {
            stop()
            player?.play()
        } else {
            val uri = Uri.parse(url)
            val media = Media(vlcInstance!!, uri)
            setMedia(media)
            // The player was given the media in setMedia, so this local reference is released
            // before play starts.
            media.release()
            player?.play()
        }

    }

    private fun setMedia(media: Media) {

        for (s in options) {
            media.addOption(s)
        }

//        forçando hw decoder
        media.setHWDecoderEnabled(true, false)

        player = MediaPlayer(vlcInstance!!)

        player?.run {
            setMedia(media)

            setEventListener { event ->
                when (event.type) {
                    MediaPlayer.Event.EncounteredError -> listener.erro()
                    MediaPlayer.Event.Buffering -> {
                        // Only an exact 100 percent buffering event counts; partial values such as
                        // 42.5 are ignored.
                        if (event.buffering == 100f) {
                            listener.bufferingCompleto()
                            carregamentoFinalizado = true
                        }
                    }
                    MediaPlayer.Event.Paused -> {
                        if (carregamentoFinalizado) listener.paused()
                    }
                    MediaPlayer.Event.Playing -> {
                        if (carregamentoFinalizado) listener.playing()
                    }
                }
            }

        }

    }

    fun pause() {
        if (isPlaying()) player?.pause()
    }

    fun play(url: String) {
        // Releases a live engine together with its player, so the check below sees a released
        // engine and rebuilds it before playing.
        if (vlcInstance != null && !vlcInstance!!.isReleased) {
            player?.stop()
            player?.release()
            vlcInstance?.release()
        }
        player = null
        if (vlcInstance != null && vlcInstance!!.isReleased) {
            vlcInstance = LibVLC(this.context, options)
            player = null
            playStream(url)
        }


    }

    /**
     * Releases the engine before the player; any exception is printed and swallowed so callers
     * such as onDestroyView and erro carry on.
     */
    fun stop() {
        try {
            vlcInstance?.release()
            player?.stop()
            player?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
