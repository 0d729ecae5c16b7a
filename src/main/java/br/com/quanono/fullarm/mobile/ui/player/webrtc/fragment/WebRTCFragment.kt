/*
 * Plays a camera's WebRTC stream inside a fragment. The camera is read from the arguments bundle,
 * and its WebRTC connection is handed to WebRTCViewModel. The view model's state flow switches
 * between a progress bar, an error text and a reload button. Its video event flow sets up the
 * SurfaceViewRenderer with the given EGL context and attaches or detaches the remote VideoTrack.
 * onResume resumes the view model, and onStop stops it and detaches the track. The view is touched
 * through the nullable _binding because events may arrive when no view exists.
 */
package br.com.quanono.fullarm.mobile.ui.player.webrtc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ActivityWebRtcPlayerBinding
import br.com.quanono.fullarm.mobile.extension.collectWhenStarted
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.ui.player.webrtc.viewmodel.WebRTCViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.VideoTrack

class WebRTCFragment : Fragment() {

    /**
     * Keeps the track from the latest Play event so removeVideoStream can take it off the renderer
     * later.
     */
    private var remoteVideoTrack: VideoTrack? = null
    private var _binding: ActivityWebRtcPlayerBinding? = null
    private val viewModel by viewModel<WebRTCViewModel>()
    /**
     * Set only by newInstance and invoked on each tap on the root view.
     */
    private var clickListener: (() -> Unit)? = null

    /**
     * Throws if _binding is null, so it is used only in the setup methods run from onViewCreated.
     */
    private val binding get() = _binding!!

    /**
     * Resolved once on first use; it is null when there are no arguments or when every lookup
     * throws.
     */
    private val camera: Camera? by lazy {
        arguments?.let {
            try {
                // From API 33 the class-typed getParcelable is used; older levels use the untyped
                // one.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(KEY_CAMERA_WEBRTC, Camera::class.java)
                } else {
                    it.getParcelable(KEY_CAMERA_WEBRTC)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Fall back to the legacy lookup if the typed one fails
                try {
                    it.getParcelable<Camera>(KEY_CAMERA_WEBRTC)
                } catch (ex: Exception) {
                    null
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.setTitle(getString(R.string.cameras))
        _binding = ActivityWebRtcPlayerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListener()
        // The connection may be null when the camera could not be read from the arguments.
        viewModel.setCamera(camera?.webRTCConnection)
        setupReloadButton()
        collectStateChanges()
    }

    private fun collectStateChanges() {
        // Every state first hides the reload button, and every non-Loading state also hides the
        // message text.
        viewModel.state.collectWhenStarted(this) { state ->
            _binding?.spinCenterRefreshVideoImageView?.visibility = View.GONE
            if (state !is WebRTCViewModel.UiState.Loading) {
                _binding?.spinCenterTextView?.visibility = View.GONE
            }
            when (state) {
                is WebRTCViewModel.UiState.Loading -> {
                    _binding?.spinCenterTextView?.visibility = View.GONE
                    _binding?.videoPlayerProgressBar?.visibility = View.VISIBLE
                }
                is WebRTCViewModel.UiState.Loaded -> {
                    _binding?.videoPlayerProgressBar?.visibility = View.GONE
                }
                is WebRTCViewModel.UiState.Error -> {
                    _binding?.let {
                        it.videoPlayerProgressBar.visibility = View.GONE
                        it.spinCenterRefreshVideoImageView.visibility = View.VISIBLE
                        it.spinCenterTextView.visibility = View.VISIBLE
                        // Shows the offline text when the camera is null or not online. Otherwise
                        // the playback error text gets the code appended in parentheses, so code 3
                        // yields the message followed by " (3)".
                        if (camera?.online != true) {
                            it.spinCenterTextView.text = getString(R.string.camera_offline)
                        } else {
                            it.spinCenterTextView.text = StringBuilder(
                                getString(R.string.erro_de_reproducao)
                            ).append(
                                String.format(" (%s)", state.code)
                            )
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.videoEventChannelFlow.collect { event ->
                when (event) {
                    is WebRTCViewModel.VideoEvent.Play -> {
                        // A Play event without a track is skipped.
                        val track = event.media ?: return@collect
                        // The renderer is initialized before the track is attached, so the sink is
                        // ready when frames arrive.
                        initializeSurfaceView(event.eglContext)
                        addVideoTrack(track)
                    }
                    WebRTCViewModel.VideoEvent.Stop -> {
                        removeVideoStream()
                    }

                }
            }
        }
    }

    private fun setupReloadButton() {
        binding.spinCenterRefreshVideoImageView.setOnClickListener {
            binding.spinCenterTextView.visibility = View.GONE
            it.visibility = View.GONE
            // Hides the error views at once, without waiting for the next state.
            viewModel.reload()
        }
    }

    private fun setClickListener() {
        binding.root.setOnClickListener {
            clickListener?.invoke()
        }
    }

    private fun removeVideoStream() {
        try {
            // Order matters: detach the sink, disable the track, then release the renderer. An
            // IllegalStateException is printed and swallowed so onStop still completes.
            remoteVideoTrack?.removeSink(_binding?.surfaceViewRender)
            remoteVideoTrack?.setEnabled(false)
            _binding?.surfaceViewRender?.release()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stop()
        removeVideoStream()
    }

    private fun addVideoTrack(media: VideoTrack) {
        remoteVideoTrack = media
        // The track is stored even without a view, but it is enabled and attached only when the
        // renderer exists.
        if (_binding?.surfaceViewRender != null) {
            remoteVideoTrack?.setEnabled(true)
            remoteVideoTrack?.addSink(_binding?.surfaceViewRender)
        }
    }

    private fun initializeSurfaceView(eglContext: EglBase.Context) {
        _binding?.surfaceViewRender?.run {
            // Releasing first lets repeated Play events re-initialize the same renderer with a new
            // EGL context.
            release()
            setEnableHardwareScaler(true)
            setMirror(false)
            init(eglContext, null)
            setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        const val KEY_CAMERA_WEBRTC = "KEY_CAMERA_WEBRTC"
        /**
         * Builds the fragment with the camera in its arguments. The click callback defaults to
         * doing nothing.
         */
        fun newInstance(camera: Camera, onClick: () -> Unit = {}) = WebRTCFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(KEY_CAMERA_WEBRTC, camera)
            arguments = bundle
            clickListener = onClick
        }
    }
}
