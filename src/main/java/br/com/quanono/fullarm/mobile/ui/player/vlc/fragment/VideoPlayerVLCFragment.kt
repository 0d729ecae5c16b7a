/*
 * Shows one camera's live stream in a SurfaceView using an injected VlcUtil, and reacts to its
 * events as the VlcListener. The camera comes from the arguments written by newInstance. onResume
 * plays its hls URL, attaches the surface to the player's video output and sizes the output to the
 * screen. Later layout changes resize the output to the view. Buffering completion hides the
 * progress bar, and an error shows a message and a retry image whose click resets the loading
 * state and runs onResume again; onPause pauses and onDestroyView stops playback.
 */
package br.com.quanono.fullarm.mobile.ui.player.vlc.fragment

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentVideoPlayerBinding
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.ui.player.vlc.VlcListener
import br.com.quanono.fullarm.mobile.ui.player.vlc.VlcUtil
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class VideoPlayerVLCFragment : Fragment(), View.OnLayoutChangeListener, VlcListener {

    private var _binding: FragmentVideoPlayerBinding? = null
    private var clickListener: (() -> Unit)? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentVideoPlayerBinding get() = _binding!!
    /**
     * Read lazily from the camera argument set by newInstance; on API 33 and up the typed
     * getParcelable is tried first, and any exception falls back to the untyped call, then to
     * null.
     */
    private val camera: Camera? by lazy {
        arguments?.let {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("camera", Camera::class.java)
                } else {
                    it.getParcelable("camera")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    it.getParcelable("camera")
                } catch (e: Exception) {
                    null
                }
            }
        }
    }


    /**
     * Resolved through Koin on first access, with this fragment as the injection parameter.
     */
    private val vlcUtil: VlcUtil by inject { parametersOf(this) }

    // Indica se o carregamento do vídeo já foi finalizado
    private var carregamentoFinalizado: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListener()
        binding.fragmentVideoPlayerVideoView.addOnLayoutChangeListener(this)
        // On first creation play has not run yet, so player is null and this does nothing.
        vlcUtil.player?.setVideoTrackEnabled(true)
    }

    private fun setClickListener() {
        // Root view clicks go to the callback given to newInstance.
        this.view?.setOnClickListener {
            clickListener?.invoke()
        }
        _binding?.run {
            // Retry resets the loading flag so the next full buffer hides the progress bar again,
            // then calls onResume to rebuild playback.
            fragmentVideoPlayerCentoImageView.setOnClickListener {
                fragmentVideoPlayerCentoImageView.visibility = View.GONE
                carregamentoFinalizado = false
                fragmentVideoPlayerErroTextView.visibility = View.GONE
                fragmentVideoPlayerProgressBar.visibility = View.VISIBLE
                onResume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            if (vlcUtil.isPlaying()) vlcUtil.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Without a camera or hls URL nothing is played, and whatever player exists from an
            // earlier run is used below.
            camera?.hls?.let { vlcUtil.play(it) }
            vlcUtil.player?.run {
                // The surface is attached once per player; a new player built by play starts with
                // no views attached.
                if (!vlcVout.areViewsAttached()) {
                    vlcVout.setVideoView(binding.fragmentVideoPlayerVideoView as SurfaceView)
                    vlcVout.attachViews()
                }
                // The pair holds width first, so on a 1080 by 2400 screen the output is set to
                // 1080 x 2400.
                getScreenHeight().run {
                    vlcUtil.player?.vlcVout?.setWindowSize(first, second)
                }
            }

        } catch (e: Exception) {
            // Any failure while starting or attaching playback is shown through the same error UI
            // as a VLC error.
            erro()
            e.printStackTrace()
        }
    }

    /**
     * Returns width and height despite its name: on API 30 and up the right and bottom edges of
     * the current window bounds, otherwise the display's real size.
     */
    private fun getScreenHeight(): Pair<Int, Int> {
        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = wm.currentWindowMetrics.bounds
            return Pair(bounds.right, bounds.bottom)
        } else {
            val size = Point()
            @Suppress("DEPRECATION") wm.defaultDisplay.getRealSize(size)
            return Pair(size.x, size.y)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The binding is cleared first; stop touches only VLC objects, not views.
        vlcUtil.stop()
    }

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Waits until resumed plus 500 ms before resizing the video output to the view's new
        // width and height.
        lifecycleScope.launchWhenResumed {
            delay(500)
            // Uses the view's new bounds, for example left 0, right 1080, top 0, bottom 608 gives
            // 1080 x 608; the job lives in the fragment's lifecycleScope.
            vlcUtil.player?.vlcVout?.setWindowSize(right - left, bottom - top)
        }
    }

    override fun bufferingCompleto() {
        finalizarCarregamento()
    }

    private fun finalizarCarregamento() {
        // Guards against repeated full-buffer events; the retry click clears the flag.
        if (!carregamentoFinalizado) {
            binding.fragmentVideoPlayerProgressBar.visibility = View.GONE
            carregamentoFinalizado = true
        }
    }

    override fun paused() {

    }

    override fun playing() {

    }

    override fun erro() {
        binding.fragmentVideoPlayerErroTextView.visibility = View.VISIBLE
        binding.fragmentVideoPlayerCentoImageView.visibility = View.VISIBLE
        binding.fragmentVideoPlayerProgressBar.visibility = View.GONE
        // Only an online camera gets the clickable retry image and the playback error text;
        // otherwise the offline text is shown.
        if (camera?.online == true) {
            binding.fragmentVideoPlayerCentoImageView.isClickable = true
            binding.fragmentVideoPlayerErroTextView.text = getString(R.string.erro_de_reproducao)
        } else {
            binding.fragmentVideoPlayerErroTextView.text = getString(R.string.camera_offline)
            binding.fragmentVideoPlayerProgressBar.visibility = View.GONE
        }
        // Playback is stopped after any error, so a retry goes through play to build a new engine
        // and player.
        vlcUtil.stop()
    }


    companion object {
        /**
         * Stores the camera under the same camera key the lazy property reads; the click callback
         * is kept only on this instance, with a no-op default.
         */
        fun newInstance(camera: Camera, onClick: (() -> Unit) = {}) = VideoPlayerVLCFragment().also {
            Bundle().also { bundle ->
                bundle.putParcelable("camera", camera)
                it.arguments = bundle
            }
            it.clickListener = onClick
        }
    }

}
