/*
 * Drives the security panel screen from a PainelVirtual snapshot. atualizaPainel hides all five
 * command buttons, then reveals only those that the panel status and its available commands allow,
 * and sets the label and icon colour, text and drawable. Steady states bounce the label and icon.
 * The burgled state instead schedules a fast fade one second later. The two fade Runnables are
 * shared fields, so each update can cancel a fade still pending from the previous one. Since it
 * changes views, atualizaPainel belongs on the UI thread.
 */
package br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.controller

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.constantes.StatusPanel
import br.com.quanono.fullarm.mobile.extension.fastFadeInFadeOut
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual

class StatusPainelController(
    private val armarStay: View,
    private val armar: View,
    private val desarmar: View,
    private val coacao: View,
    private val disparoAcidental: View,
    private val statusTextView: TextView,
    private val statusimageView: AppCompatImageView
) {

    /**
     * These are kept as fields so the same instances can be passed to removeCallbacks; a fresh
     * lambda on each post could not be matched and cancelled.
     */
    private val fadeTexto = Runnable { statusTextView.fastFadeInFadeOut() }
    private val fadeImagem = Runnable { statusimageView.fastFadeInFadeOut() }

    fun atualizaPainel(painel: PainelVirtual, disparoAcidentalHabilitado: Boolean = false) {
        // Cancels a fade posted by statusDisparado that has not run yet, so it cannot animate the
        // label after the status has changed.
        statusTextView.removeCallbacks(fadeTexto)
        statusimageView.removeCallbacks(fadeImagem)
        // Everything is hidden first, so each branch below only reveals what the new status allows
        // and never has to hide anything.
        desabilitarArme()
        desabilitarArmeStay()
        desabilitarDesarme()
        desabilitarDesarmeSobCoacao()
        desabilitarDisparoAcidental()
        when (painel.status) {
            StatusPanel.DISARMED -> {
                // Arm buttons appear only while disarmed, and each one only if
                // comandos_disponiveis enables it.
                habilitarArme(painel.comandos_disponiveis)
                habilitarArmeStay(painel.comandos_disponiveis)
                statusDesarmado()
            }

            // A forced arm is shown exactly like a normal arm.
            StatusPanel.FORCED_ARMED,
            StatusPanel.ARMED -> {
                habilitarDesarme(painel.comandos_disponiveis)
                statusArmado()
            }

            StatusPanel.ARMED_STAY -> {
                habilitarDesarme(painel.comandos_disponiveis)
                statusArmadoStay()
            }

            StatusPanel.BURGLED -> {
                habilitarDesarme(painel.comandos_disponiveis)
                statusDisparado()
                // The accidental-trigger button depends on the caller's flag rather than
                // comandos_disponiveis, and it stays hidden by default.
                habilitarDisparoAcidental(disparoAcidentalHabilitado)

            }

            else -> {
                // Any status not matched above shows the disconnected state with every button
                // hidden.
                statusDesconectado()
            }
        }

    }

    private fun statusDesconectado() {
        statusTextView.atualizaTextView(BRANCO_ESCURO, R.string.desconectado, anima = true)
        statusimageView.atualizaImageView(BRANCO_ESCURO, R.drawable.ic_cadeado_aberto, true)
        statusimageView.apply {
            setColorFilter(ContextCompat.getColor(context, BRANCO_ESCURO))
            startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.bounce)
            )
        }
    }

    private fun statusDisparado() {
        statusTextView.apply {
            atualizaTextView(VERMELHO, R.string.disparado, anima = false)
            // The 1000 ms delay lets the new colour and text show before fading; the next
            // atualizaPainel removes this runnable if it is still pending.
            postOnAnimationDelayed(fadeTexto, 1000)
        }

        statusimageView.apply {
            atualizaImageView(VERMELHO, R.drawable.ic_megaphone, false)
            postOnAnimationDelayed(fadeImagem, 1000)
        }

    }

    private fun statusDesarmado() {
        statusTextView.atualizaTextView(VERDE_AGUA, R.string.desarmado, anima = true)
        statusimageView.atualizaImageView(VERDE_AGUA, R.drawable.ic_cadeado_aberto, true)
    }

    private fun statusArmadoStay() {
        statusTextView.atualizaTextView(AMARELO, R.string.armado_stay, anima = true)
        statusimageView.atualizaImageView(AMARELO, R.drawable.ic_cadeado_fechado, true)
    }

    private fun statusArmado() {
        statusTextView.atualizaTextView(VERMELHO, R.string.armado, anima = true)
        statusimageView.atualizaImageView(VERMELHO, R.drawable.ic_cadeado_fechado, true)
    }

    private fun desabilitarArme() {
        armar.visibility = View.GONE
    }

    private fun desabilitarArmeStay() {
        armarStay.visibility = View.GONE
    }

    private fun desabilitarDesarme() {
        desarmar.visibility = View.GONE
    }
    private fun desabilitarDesarmeSobCoacao() {
        coacao.visibility = View.GONE
    }

    private fun desabilitarDisparoAcidental() {
        disparoAcidental.visibility = View.GONE
    }

    private fun habilitarDesarme(comandos: PainelVirtual.ComandosDisponiveis) {
        if (comandos.desarme) {
            desarmar.visibility = View.VISIBLE
        }
    }

    private fun habilitarDisparoAcidental(disparoAcidentalHabilitado: Boolean) {
        if (disparoAcidentalHabilitado) {
            disparoAcidental.visibility = View.VISIBLE
        }
    }

    private fun habilitarArme(comandos: PainelVirtual.ComandosDisponiveis) {
        if (comandos.arme) {
            armar.visibility = View.VISIBLE
        }
    }

    private fun habilitarArmeStay(comandos: PainelVirtual.ComandosDisponiveis) {
        if (comandos.arme_stay) {
            armarStay.visibility = View.VISIBLE
        }
    }

    private fun AppCompatImageView.atualizaImageView(
        cor: Int,
        @DrawableRes imagem: Int,
        anima: Boolean,
    ) {
        setColorFilter(ContextCompat.getColor(context, cor))
        setImageDrawable(
            ContextCompat.getDrawable(
                context,
                imagem
            )
        )
        if (anima) {
            statusimageView.apply {
                // Clearing first makes repeated updates restart the bounce from its beginning.
                clearAnimation()
                startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.bounce)
                )
            }
        }
    }


    private fun TextView.atualizaTextView(
        cor: Int,
        texto: Int? = null,
        anima: Boolean,
    ) {
        setTextColor(ContextCompat.getColor(context, cor))
        // A null texto keeps the current text and only recolours it.
        texto?.let {
            text = context.getString(it)
        }
        if (anima) {
            statusTextView.apply {
                clearAnimation()
                startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.bounce)
                )
            }
        }
    }

}
