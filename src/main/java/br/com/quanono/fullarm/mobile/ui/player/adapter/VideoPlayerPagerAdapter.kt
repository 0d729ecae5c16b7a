/*
 * Gives ViewPager2 one page per camera, in list order. Each page gets a player fragment for that
 * camera and the shared onClick callback.
 */
package br.com.quanono.fullarm.mobile.ui.player.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.ui.player.vlc.fragment.VideoPlayerVLCFragment
import br.com.quanono.fullarm.mobile.ui.player.webrtc.fragment.WebRTCFragment

class VideoPlayerPagerAdapter(
    fa: FragmentActivity,
    val cameras: List<Camera>,
    val onClick: () -> Unit = {}
) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int {
        return cameras.size
    }

    override fun createFragment(position: Int): Fragment =
        if (cameras[position].webrtc && cameras[position].webRTCConnection != null) {
            WebRTCFragment.newInstance(cameras[position], onClick)
        } else {
            VideoPlayerVLCFragment.newInstance(cameras[position], onClick)
        }
}
