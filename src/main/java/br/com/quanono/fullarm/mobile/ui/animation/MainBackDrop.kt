/*
 * Slides a backdrop sheet by animating its translationY and exposes the open state as LiveData,
 * which starts at false. executar flips the state and animates toward it, while
 * updateLayoutViewTranslation reapplies the resting offset after layout changes without animating.
 * The open offset is the sheet height minus the backDrop_marginBot dimension: 1000 - 120 = 880
 * pixels.
 */
package br.com.quanono.fullarm.mobile.ui.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Interpolator
import androidx.lifecycle.MediatorLiveData
import br.com.quanono.fullarm.mobile.R

class MainBackDrop @JvmOverloads constructor(
    private val sheet: View,
    private val interpolator: Interpolator? = null
) {

    private var animator: ObjectAnimator? = null
    private var animatorSet = AnimatorSet()
    val backdropAberto = MediatorLiveData<Boolean>().apply { value = false }

    fun executar() {
        backdropAberto.apply {
            // The flag flips before the animator is built, so the target value below follows the
            // new state.
            value = !value!!
        }

        animatorSet.apply {
            removeAllListeners()
            // end() jumps the previous animation to its final value, so the new one starts from a
            // settled position; removing the listeners first means nothing reacts to that jump.
            end()
            cancel()
            val translationY =
                sheet.height - sheet.context.resources.getDimensionPixelSize(R.dimen.backDrop_marginBot)

            animator = ObjectAnimator.ofFloat(
                sheet,
                "translationY",
                if (!backdropAberto.value!!) 0f else translationY.toFloat()
            ).apply {
                duration = 500
                this@MainBackDrop.interpolator?.let { this@apply.interpolator = it }
            }
        }
        animatorSet = AnimatorSet().apply { play(animator) }
        animatorSet.start()
    }

    fun updateLayoutViewTranslation() {
        // A running slide is left alone so this call does not overwrite it halfway.
        if (animator?.isRunning == true)
            return

        if (backdropAberto.value == false) {
            sheet.translationY = 0f
            return
        }

        // Applies the offset now and once more after the next layout pass, when the sheet height
        // may have changed; the listener removes itself after that one run.
        val viewTreeObserver = sheet.viewTreeObserver
        val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                sheet.translationY = getTranslationYWhenBackdropIsOpen()
                viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        }
        viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        sheet.translationY = getTranslationYWhenBackdropIsOpen()
    }

    private fun getTranslationYWhenBackdropIsOpen(): Float =
        (sheet.height - sheet.context.resources.getDimensionPixelSize(R.dimen.backDrop_marginBot)).toFloat()
}
