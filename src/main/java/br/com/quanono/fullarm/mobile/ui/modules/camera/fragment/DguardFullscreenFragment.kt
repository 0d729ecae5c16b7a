package br.com.quanono.fullarm.mobile.ui.modules.camera.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentDguardFullscreenBinding
import br.com.quanono.fullarm.mobile.modelo.camera.CameraDguard
import br.com.quanono.fullarm.mobile.ui.modules.camera.viewmodel.CameraViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One page of [br.com.quanono.fullarm.mobile.ui.modules.camera.activity.DguardActivity]: the
 * image of one D-Guard camera, fetched again as soon as each frame arrives while the page is on
 * screen, as the cameras screen does for its primary image.
 */
class DguardFullscreenFragment : Fragment() {

    private var _binding: FragmentDguardFullscreenBinding? = null
    private val binding get() = _binding!!

    private val viewModel by viewModel<CameraViewModel>()

    private val camera: CameraDguard? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_CAMERA, CameraDguard::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(KEY_CAMERA)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDguardFullscreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val camera = camera ?: return
        viewModel.dGuardBitmap.observe(viewLifecycleOwner) { bitmap ->
            if (bitmap != null) {
                binding.fragmentDguardImageView.setImageBitmap(bitmap)
                // Each frame asks for the next one; the loop stops when the page leaves the screen
                // or a frame cannot be fetched.
                viewModel.getNewDguardImage()
            } else {
                binding.fragmentDguardImageView.setImageResource(R.drawable.imagem_nao_encontrada)
            }
        }
        viewModel.setCamera(camera)
        // Observing again re-delivers the last frame, which already asks for the next one; only
        // a page without a frame starts the loop here, so one loop runs at a time.
        if (viewModel.dGuardBitmap.value == null) {
            viewModel.getNewDguardImage()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.dGuardBitmap.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val KEY_CAMERA = "camera"

        fun newInstance(camera: CameraDguard) = DguardFullscreenFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_CAMERA, camera) }
        }
    }
}
