/*
 * Wraps an ExoPlayer set up with decoder fallback and 15-second seek steps, and passes three kinds
 * of its events to a single Listener: playing changes, reaching the end, and errors. PlayerBuilder
 * is a process-wide singleton that builds a new Player for a URL as a progressive media source and
 * attaches it to a StyledPlayerView. It also keeps the last saved position, so a player later
 * built for another view can resume there when shouldRecoverState is true. The fullscreen button
 * saves that position, and the next create call with recovery seeks to it. Events flow only after
 * addListener.
 */
package br.com.quanono.fullarm.mobile.player

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.widget.ImageButton

import androidx.core.content.ContextCompat

import br.com.quanono.fullarm.mobile.modelo.camera.Gravacao
import br.com.quanono.fullarm.mobile.ui.player.activity.VideoPlayerActivity

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource

class Player(
    context: Context,
): com.google.android.exoplayer2.Player.Listener {

    companion object {

        /**
         * Passes a copy of the recordings as an ArrayList when they are given, and otherwise only
         * the context and url; the returned lambda does nothing.
         */
        fun openActivityWithPlayer(
            context: Context,
            url: String,
            recordings: List<Gravacao>? = null
        ): () -> Unit {

            if (recordings != null)
                VideoPlayerActivity.newInstance(
                    context = context,
                    url = url,
                    gravacoes = ArrayList(recordings)
                )
            else VideoPlayerActivity.newInstance(context, url)

            return { }

        }

    }

    private val mPlayer: ExoPlayer
    /**
     * Holds at most one listener, so a second addListener call replaces the first.
     */
    private var mListener: Listener? = null

    /**
     * The setter pushes the value to ExoPlayer before storing it, so the field tracks only what
     * was set through this property.
     */
    var playWhenReady = true
        set(value) {
            mPlayer.playWhenReady = value
            field = value
        }

    init {
        val mRenderersFactory = DefaultRenderersFactory(context)
            .setEnableDecoderFallback(true)

        // The 15000 ms increments set how far the view's rewind and fast-forward controls jump.
        mPlayer = ExoPlayer.Builder(context)
            .setRenderersFactory(mRenderersFactory)
            .setSeekBackIncrementMs(15000)
            .setSeekForwardIncrementMs(15000)
            .build()
    }

    val currentPosition get() = mPlayer.currentPosition
    val currentMediaItemIndex get() = mPlayer.currentMediaItemIndex

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        mListener?.onIsPlayingChanged(isPlaying)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Only STATE_ENDED is forwarded, mapped to State.Ended; idle, buffering and ready are
        // ignored.
        when (playbackState) {
            com.google.android.exoplayer2.Player.STATE_ENDED -> mListener?.onPlaybackStateChanged(State.Ended)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        mListener?.onPlayerError()
    }

    /**
     * This is the only place the wrapper registers with ExoPlayer, so before this call no events
     * reach mListener.
     */
    fun addListener(listener: Listener){
        this.mListener = listener
        mPlayer.addListener(this)
    }

    /**
     * Clears only the wrapper's listener; the wrapper stays registered with ExoPlayer, and its
     * callbacks then reach a null mListener and do nothing.
     */
    fun removeListener(){
        this.mListener = null
    }

    fun release(){
        mPlayer.release()
        removeListener()
    }

    fun prepare() =
        mPlayer.prepare()

    fun stop() =
        mPlayer.stop()

    /**
     * startWhen is in milliseconds; the default 0 starts at the beginning of the item.
     */
    fun seekTo(mediaItemIndex: Int, startWhen: Long = 0) =
        mPlayer.seekTo(mediaItemIndex, startWhen)

    fun play() =
        mPlayer.play()

    private fun setMediaSource(mediaSource: MediaSource) =
        mPlayer.setMediaSource(mediaSource)

    abstract class Listener {
        open fun onIsPlayingChanged(isPlaying: Boolean) { }
        open fun onPlaybackStateChanged(playbackState: State) { }
        open fun onPlayerError() { }
    }

    /**
     * Keeps views and the player across calls in a singleton, which is why the static-field lint
     * warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    class PlayerBuilder private constructor() {
        companion object {
            private var instance: PlayerBuilder? = null

            /**
             * Created lazily on first read, with no synchronization.
             */
            val getInstance: PlayerBuilder
                get() {
                    if (instance == null)
                        instance = PlayerBuilder()

                    return instance
                        ?: throw AssertionError("Instance of PlayerBuilder is null")
                }
        }

        private var viewFrame: StyledPlayerView? = null
        private var viewFullScreen: StyledPlayerView? = null
        /**
         * Replaced on every create call; the previous player is not released here.
         */
        var player: Player? = null

        /**
         * createPlayerToReproduceAudio sets this to false for its own player only, and sets it
         * back to true afterwards.
         */
        var startWhenReady = true
        /**
         * Saved position, read by createDefaultPlayerView only when shouldRecoverState is true.
         */
        var mediaItemIndex: Int = 0
        var startWhen: Long = 0

        /**
         * Builds the player paused, so audio waits for an explicit play.
         */
        fun createPlayerToReproduceAudio(
            context: Context,
            playerView: StyledPlayerView,
            url: String
        ): Player? {
            startWhenReady = false
            createDefaultPlayerView(context, playerView, url, false)
            startWhenReady = true
            return player
        }

        /**
         * The position is saved before the callback runs, so a player built for the fullscreen
         * view can resume from it.
         */
        fun createPlayerWithFullScreenEnter(
            context: Context,
            playerView: StyledPlayerView,
            url: String,
            shouldRecoverState: Boolean = false,
            onFullScreenCallback: () -> Unit = {}
        ): Player? {
            createDefaultPlayerView(context, playerView, url, shouldRecoverState)
            viewFullScreen = playerView
            playerView.setFullscreenButtonClickListener {
                player?.let { saveCurrentTime(it) }
                onFullScreenCallback()
            }
            addIconEnterFullScreen(playerView, context)
            return player
        }

        fun createPlayerWithFullScreenExit(
            context: Context,
            playerView: StyledPlayerView,
            url: String,
            shouldRecoverState: Boolean = false,
            exitFullScreen: () -> Unit = {}
        ): Player? {
            createDefaultPlayerView(context, playerView, url, shouldRecoverState)
            viewFullScreen = playerView
            // The callback runs first and player is read afterwards, so if the callback replaces
            // this builder's player, the new player's position is saved.
            playerView.setFullscreenButtonClickListener {
                exitFullScreen()
                player?.let { saveCurrentTime(it) }
            }
            addIconExitFullScreen(playerView, context)
            return player
        }

        /**
         * Changes the icon on the library's exo_fullscreen button.
         */
        private fun addIconExitFullScreen(playerView: StyledPlayerView, context: Context): ImageButton {
            val viewFullScreen = playerView.findViewById<ImageButton>(R.id.exo_fullscreen)
            viewFullScreen.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.exo_controls_fullscreen_exit)
            )
            return viewFullScreen
        }

        private fun addIconEnterFullScreen(playerView: StyledPlayerView, context: Context): ImageButton {
            val viewFullScreen = playerView.findViewById<ImageButton>(R.id.exo_fullscreen)
            viewFullScreen.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.exo_controls_fullscreen_enter)
            )
            return viewFullScreen
        }

        private fun createDefaultPlayerView(
            context: Context,
            playerView: StyledPlayerView,
            url: String,
            shouldRecoverState: Boolean
        ) {
            // Each call creates a fresh Player and overwrites the shared player field.
            player = Player(context)
            val uri = Uri.parse(url)

            val mediaItem = MediaItem.Builder().setUri(uri).build()
            val dataSourceFactory = DefaultDataSource.Factory(context)

            // Constant-bitrate seeking lets seeks work in files whose container has no seek index.
            val extractorsFactory =
                DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)

            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(mediaItem)

            // Set before prepare, so the player starts on its own once ready only when
            // startWhenReady is true.
            player?.playWhenReady = startWhenReady
            player?.prepare()
            player?.setMediaSource(mediaSource)

            // For example, after saveCurrentTime recorded index 0 at 42000 ms, this call seeks to
            // index 0 at 42000.
            if (shouldRecoverState)
                player?.seekTo(mediaItemIndex, startWhen)

            // The view is handed the inner ExoPlayer, not the wrapper.
            playerView.setPlayer(player?.mPlayer)
            viewFrame = playerView
        }

        /**
         * Records the position in milliseconds and the item index; resetCurrentTime sets both back
         * to 0 so the next recovering player starts from the beginning.
         */
        fun saveCurrentTime(player: Player) {
            startWhen = player.currentPosition
            mediaItemIndex = player.currentMediaItemIndex
        }

        fun resetCurrentTime() {
            startWhen = 0
            mediaItemIndex = 0
        }

    }

}
