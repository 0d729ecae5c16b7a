package br.com.quanono.fullarm.mobile.extension

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import br.com.quanono.fullarm.mobile.R

private const val DURACAO_PISCAR = 800L
private const val DURACAO_PISCAR_RAPIDO = 300L

/**
 * Blinks the view (fades out and back in) until clearAnimation() is called; used while a command
 * is executing.
 */
fun View.fadeInFadeOut() = pisca(DURACAO_PISCAR)

/**
 * Same blinking as fadeInFadeOut, faster; used for alerts such as a triggered sector or a camera
 * being pointed at.
 */
fun View.fastFadeInFadeOut() = pisca(DURACAO_PISCAR_RAPIDO)

private fun View.pisca(duracao: Long) {
    startAnimation(AlphaAnimation(1f, 0.1f).apply {
        duration = duracao
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    })
}

/**
 * Plays R.anim.bounce once, to draw attention to a control that just appeared.
 */
fun View.bounce() {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce))
}

/**
 * Underlines the whole text, for text views that act as links.
 */
fun TextView.colocaUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun ImageView.setDrawable(context: Context, @DrawableRes iconResId: Int) {
    setImageDrawable(ContextCompat.getDrawable(context, iconResId))
}

fun ImageView.setIcone(@DrawableRes icone: Int) {
    setImageResource(icone)
}

/**
 * A bottom sheet's own container paints a white rectangle behind the sheet's rounded layout;
 * clearing it lets the rounded corners show.
 */
fun View.setParentViewTransparent() {
    (parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
}
