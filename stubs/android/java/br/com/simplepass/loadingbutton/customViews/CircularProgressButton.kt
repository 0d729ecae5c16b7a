// Stand-in for br.com.simplepass:loading-button-android (not served here): the button that turns
// into a spinner while its action runs and comes back with revertAnimation().
package br.com.simplepass.loadingbutton.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

class CircularProgressButton : AppCompatButton {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val progressDrawable = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        setColorSchemeColors(currentTextColor)
        callback = this@CircularProgressButton
    }

    /** The text shown before startAnimation, put back by revertAnimation; null while idle. */
    private var idleText: CharSequence? = null

    /**
     * Hides the text, shows a spinner and stops taking clicks until revertAnimation. A second call
     * while loading does nothing.
     */
    fun startAnimation(onAnimationEnd: () -> Unit = {}) {
        if (idleText != null) return
        idleText = text
        text = ""
        isClickable = false
        progressDrawable.start()
        invalidate()
        onAnimationEnd()
    }

    /** Back to the idle button: text restored, spinner gone, clicks taken again. */
    fun revertAnimation(onAnimationEnd: () -> Unit = {}) {
        val saved = idleText ?: return onAnimationEnd()
        idleText = null
        progressDrawable.stop()
        text = saved
        isClickable = true
        invalidate()
        onAnimationEnd()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (idleText != null) {
            val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
            val left = (width - size) / 2
            val top = (height - size) / 2
            progressDrawable.setBounds(left, top, left + size, top + size)
            progressDrawable.draw(canvas)
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean = who === progressDrawable || super.verifyDrawable(who)
}
