/*
 * Animates a view's height between 1 pixel and a settable target, as an Animation that attaches
 * itself to that view. open, close and toggle set the expanded flag first, then either restart the
 * animation or set the height at once. On each frame, applyTransformation reads that flag to pick
 * the direction, and the end listener passes the flag to the callback. A null target height leaves
 * the height unchanged.
 */
package br.com.quanono.fullarm.mobile.ui.animation

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandViewController(
    private val view: View,
    private var toHeight: Int?,
    private var mListener: (Boolean) -> Unit = {}
) : Animation() {

    var expanded: Boolean = false
        private set

    init {
        interpolator = AccelerateInterpolator()
        duration = 200
        // Attaching in init means the view already holds this animation before the first open or
        // close.
        view.animation = this
        setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationRepeat(animation: Animation?) = Unit
            // Reports the flag as it stands when the run ends, which may differ from the direction
            // the run started with.
            override fun onAnimationEnd(animation: Animation?) = mListener(expanded)
        })
    }

    private fun executeAnimation() {
        // Cancelling first makes each call restart from time zero instead of continuing a run
        // already in progress.
        cancel()
        view.startAnimation(this)
    }

    private fun executeOpenWithoutAnimation() {
        toHeight?.let { height ->
            view.layoutParams.height = height
        }
        view.requestLayout()
    }

    private fun executeCloseWithoutAnimation() {
        toHeight?.let { height ->
            view.layoutParams.height = 1
        }
        view.requestLayout()
    }

    fun changeMaxHeight(height: Int?) {
        toHeight = height
    }

    fun toggle(animated: Boolean = true) {
        expanded = !expanded
        if (animated) executeAnimation()
        else if (expanded) executeOpenWithoutAnimation()
        else executeCloseWithoutAnimation()
    }

    fun open(animated: Boolean = true) {
        expanded = true
        if (animated) executeAnimation()
        else executeOpenWithoutAnimation()
    }

    fun close(animated: Boolean = true) {
        expanded = false
        if (animated) executeAnimation()
        else executeCloseWithoutAnimation()
    }

    override fun willChangeBounds(): Boolean = true

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        try {
            if (toHeight != null) {
                // Expanding grows from 1: with toHeight 201 and interpolatedTime 0.5, the height
                // is 1 + 0.5 * 200 = 101.
                if (expanded) {
                    if (view.height != toHeight) {
                        view.layoutParams.height =
                            (1 + interpolatedTime * (toHeight!! - 1)).toInt()
                        view.requestLayout()
                    }
                } else {
                    // Collapsing runs the reverse, 201 + (1 - 201) * 0.5 = 101 at the midpoint and
                    // 1 at the end; a view already at the target is not touched.
                    if (view.height != 1) {
                        view.layoutParams.height =
                            (toHeight!! + (1 - toHeight!!) * interpolatedTime).toInt()
                        view.requestLayout()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
