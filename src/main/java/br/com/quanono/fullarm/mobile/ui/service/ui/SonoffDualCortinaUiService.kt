/*
 * Maps a SonoffDualR3Cortina curtain's opening percentage, connection and motor direction to
 * drawable, color and string resource ids, and holds no state of its own. Connected curtains use
 * grey on white and disconnected ones white on grey. Status text and color both come from
 * ehAberta() and ehFechada(), but only the text is overridden by motor direction. It also
 * implements PossuiCameraUiService by casting the Device to SonoffDualR3Cortina.
 */
package br.com.quanono.fullarm.mobile.ui.service.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.constantes.PorcentagemAberturaCortina
import br.com.quanono.fullarm.mobile.modelo.automacao.SonoffDualR3Cortina

object SonoffDualCortinaUiService : PossuiCameraUiService {

    /**
     * Exact 100 and 0 are tested before the ranges so the endpoints always get the open or closed
     * icon. The PARCIALMENTE_ABERTO ranges are tried in order and the first match wins. Any value
     * no range covers falls back to the open icon.
     */
    @DrawableRes
    fun getDrawableIdByPercentage(percentage: Int): Int {
        return when {
            percentage == 100 -> R.drawable.ic_cortina_aberta
            percentage == 0 -> R.drawable.ic_cortina_fechada
            percentage in PorcentagemAberturaCortina.PARCIALMENTE_ABERTO_1 -> R.drawable.ic_cortina_parcial_1
            percentage in PorcentagemAberturaCortina.PARCIALMENTE_ABERTO_2 -> R.drawable.ic_cortina_parcial_2
            percentage in PorcentagemAberturaCortina.PARCIALMENTE_ABERTO_3 -> R.drawable.ic_cortina_parcial_3
            percentage in PorcentagemAberturaCortina.PARCIALMENTE_ABERTO_4 -> R.drawable.ic_cortina_parcial_4
            percentage in PorcentagemAberturaCortina.PARCIALMENTE_ABERTO_5 -> R.drawable.ic_cortina_parcial_5
            percentage in PorcentagemAberturaCortina.PARCIALMENTE_ABERTO_6 -> R.drawable.ic_cortina_parcial_6
            percentage in PorcentagemAberturaCortina.PARCIALMENTE_ABERTO_7 -> R.drawable.ic_cortina_parcial_7
            else -> R.drawable.ic_cortina_aberta
        }
    }

    fun getIconColor(device: SonoffDualR3Cortina) =
        if (device.isConnected()) R.color.cinza else R.color.branco

    fun getBackgroundColor(device: SonoffDualR3Cortina) =
        if (device.isConnected()) R.color.branco else R.color.cinza

    fun getDescriptionColor(device: SonoffDualR3Cortina) =
        if (device.isConnected()) R.color.cinza else R.color.branco

    /**
     * Offline is checked first, then sentidoMotor 1 or 2 overrides the open and closed flags. For
     * example, a connected curtain with sentidoMotor 2 reads fechando even when ehAberta() is
     * true. If neither flag is set, the text is parcialmente_aberta.
     */
    @StringRes
    fun getStatusText(device: SonoffDualR3Cortina): Int {
        val aberta = device.ehAberta()
        val fechada = device.ehFechada()

        return when {
            !device.isConnected() -> R.string.offline
            device.sentidoMotor == 1 -> R.string.abrindo
            device.sentidoMotor == 2 -> R.string.fechando
            aberta -> R.string.aberta
            fechada -> R.string.fechada
            else -> R.string.parcialmente_aberta
        }
    }

    /**
     * Unlike getStatusText, motor direction is ignored here, so a moving curtain keeps the color
     * of its open or closed flag, and laranja when neither is set.
     */
    @ColorRes
    fun getStatusColor(device: SonoffDualR3Cortina): Int {
        val aberta = device.ehAberta()
        val fechada = device.ehFechada()

        return when {
            !device.isConnected() -> R.color.branco
            aberta -> R.color.verde
            fechada -> R.color.vermelho
            else -> R.color.laranja
        }
    }

    /**
     * The casts throw ClassCastException for any other Device type. A connected curtain gets a
     * black or grey icon and border, and an offline one white.
     */
    override fun defineCorIconeCamera(device: Device) =
        if ((device as SonoffDualR3Cortina).isConnected()) R.color.preto else R.color.branco

    override fun defineCorComandoCamera(device: Device) =
        if ((device as SonoffDualR3Cortina).isConnected()) R.color.cinzaClaro else R.color.branco

    override fun defineCorBordaIconeCamera(device: Device) =
        if ((device as SonoffDualR3Cortina).isConnected()) R.drawable.borda_redonda_preta
        else R.drawable.borda_redonda_branca

    override fun defineCorBordaIconeComandoCamera(device: Device) =
        if ((device as SonoffDualR3Cortina).isConnected()) R.drawable.borda_redonda_cinza
        else R.drawable.borda_redonda_branca
}
