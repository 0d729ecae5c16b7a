package br.com.quanono.fullarm.mobile.ui.modules.camera.activity

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import br.com.quanono.fullarm.mobile.databinding.ActivityDguardBinding
import br.com.quanono.fullarm.mobile.modelo.camera.CameraDguard
import br.com.quanono.fullarm.mobile.ui.modules.camera.fragment.DguardFullscreenFragment
import org.koin.android.ext.android.inject

/**
 * Full-screen D-Guard images, opened by tapping the primary image of the cameras screen with the
 * system's D-Guard cameras in the extra "camera". Swiping moves between cameras; the page shown is
 * the camera selected on the cameras screen, and the camera swiped to becomes the selected one.
 */
class DguardActivity : AppCompatActivity() {

    /**
     * Index of the selected D-Guard camera. One instance (Koin single) is shared by the cameras
     * screen and this activity, so the selection survives between them.
     */
    class PosicaoCamera {
        var index: Int = 0
    }

    private var _binding: ActivityDguardBinding? = null
    private val binding get() = _binding!!

    private val posicaoCamera by inject<PosicaoCamera>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityDguardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val cameras = leCameras()
        configuraPager(cameras)
    }

    private fun leCameras(): List<CameraDguard> {
        val cameras = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(KEY_CAMERAS, CameraDguard::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra(KEY_CAMERAS)
        }
        return cameras ?: emptyList()
    }

    private fun configuraPager(cameras: List<CameraDguard>) {
        with(binding.activityDguardViewPager) {
            adapter = DguardPagerAdapter(supportFragmentManager, cameras)
            if (posicaoCamera.index in cameras.indices) {
                currentItem = posicaoCamera.index
            }
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    posicaoCamera.index = position
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * One page per camera. Only the page on screen is resumed, so only it keeps refreshing its
     * image.
     */
    private class DguardPagerAdapter(
        fragmentManager: FragmentManager,
        private val cameras: List<CameraDguard>
    ) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = cameras.size

        override fun getItem(position: Int): Fragment = DguardFullscreenFragment.newInstance(cameras[position])
    }

    companion object {
        private const val KEY_CAMERAS = "camera"
    }
}
