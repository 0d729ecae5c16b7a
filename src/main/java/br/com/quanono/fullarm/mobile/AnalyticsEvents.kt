/*
 * Sends Firebase Analytics events for user actions: panel, automation and shortcut commands, the
 * camera automation bottom sheet, and order events. Each method builds a new Bundle of parameters
 * and logs it under one of the event-name constants above, so event names and parameter keys are
 * the strings a report must match. Most bundles also carry the signed-in user's id and name. These
 * are read from the preferences repository when each event is sent, not at construction, so a
 * later login change shows up in the next event.
 */
package br.com.quanono.fullarm.mobile

import android.content.Context
import android.os.Bundle
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.event.OrderEventRequest
import com.google.firebase.analytics.FirebaseAnalytics

private const val ATALHO = "executar_atalho"
private const val SHORTCUT_WIDGET_SENT = "executar_atalho_widget"
private const val EWELINK = "envio_de_comando_ewelink"
private const val SONOFF = "envio_de_comando_sonoff"
private const val PORTAO = "envio_de_comando_portao"
private const val PAINEL = "envio_de_comando_painel"
private const val PGM = "envio_de_comando_pgm"
private const val RELE = "envio_de_comando_rele"
private const val BS_AUTO_CAM_ABRIR = "bs_abre_lista_automacoes_vinculadas"
private const val BS_AUTO_CAM_BUSCAR = "bs_busca_automacoes_vinculadas"
private const val BS_AUTO_CAM_SELECIONA = "bs_seleciona_automacao_vinculada"
private const val SENT_ORDER_EVENT = "envio_de_evento_solicitacao"


/**
 * Holds one FirebaseAnalytics instance taken from the given context; the methods keep no state
 * between calls and can be called in any order.
 */
class AnalyticsEvents(context: Context, private val preferencias: PreferencesRepository) {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * These are getters, not stored values, so each event reads the current user again; the name
     * is sent as an empty string when it is null.
     */
    private val idLogin get() = preferencias.usuario.id
    private val descricaoLogin get() = preferencias.usuario.nome ?: ""

    fun eventoPainel(id: Int, comando: Int, sucesso: Boolean, inDashboard: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("comando_enviado_sucesso", sucesso)
        bundle.putString("descricao_login", descricaoLogin)
        bundle.putBoolean("in_dashboard", inDashboard)
        bundle.putInt("tipo_comando", comando)
        bundle.putInt("id_login", idLogin)
        bundle.putInt("id_painel", id)
        firebaseAnalytics.logEvent(PAINEL, bundle)
    }

    /**
     * Logs one event per kind of target present on the command, so a command with both a PGM id
     * and a relay id logs a PGM event and a RELE event, each with the same bundle holding both
     * ids.
     */
    fun eventoAutomacao(comando: EnviarComando, sucesso: Boolean, inDashboard: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("comando_enviado_sucesso", sucesso)
        bundle.putString("descricao_login", descricaoLogin)
        bundle.putBoolean("in_dashboard", inDashboard)
        bundle.putInt("tipo_comando", comando.comando)
        bundle.putInt("id_login", idLogin)

        comando.idPgm?.let { bundle.putInt("id_pgm", it) }
        comando.idSistemaPortao?.let { bundle.putInt("id_portao", it) }
        comando.idRele?.let { bundle.putInt("id_rele", it) }

        // The device id is filed under a key chosen by tipo_periferico; any value other than 7, 4
        // or 8 adds no device key.
        comando.idDispositivo?.let {
            when (comando.tipo_periferico) {
                7 -> bundle.putInt("id_ewelink", it)
                4 -> bundle.putInt("id_sonoff", it)
                8 -> bundle.putInt("id_sonoff_dual_cortina", it)
            }
        }

        comando.idPgm?.let { firebaseAnalytics.logEvent(PGM, bundle) }
        comando.idSistemaPortao?.let { firebaseAnalytics.logEvent(PORTAO, bundle) }
        comando.idRele?.let { firebaseAnalytics.logEvent(RELE, bundle) }
        // Only types 7 and 4 log a device event; a type 8 id is put in the bundle but is sent only
        // if another id above also triggers an event.
        comando.idDispositivo?.let {
            when (comando.tipo_periferico) {
                7 -> firebaseAnalytics.logEvent(EWELINK, bundle)
                4 -> firebaseAnalytics.logEvent(SONOFF, bundle)
            }
        }
    }

    fun eventoAtalho(id: Int, sucesso: Boolean, inDashboard: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("comando_enviado_sucesso", sucesso)
        bundle.putString("descricao_login", descricaoLogin)
        bundle.putBoolean("in_dashboard", inDashboard)
        bundle.putInt("id_login", idLogin)
        bundle.putInt("id_atalho", id)
        firebaseAnalytics.logEvent(ATALHO, bundle)

    }

    /**
     * Unlike the other methods, this sends no user name and uses its own success key,
     * atalho_executado_sucesso.
     */
    fun widgetShortcutEvent(shortcutId: Int, success: Boolean) {
        val bundle = Bundle().apply {
            putBoolean("atalho_executado_sucesso", success)
            putInt("id_login", preferencias.usuario.id)
            putInt("id_atalho", shortcutId)
        }
        firebaseAnalytics.logEvent(SHORTCUT_WIDGET_SENT, bundle)
    }

    fun eventoAbrirBottomSheetAutomacaoCamera(camera: Camera, emDashAutomacao: Boolean) {
        val bundle = Bundle()
        bundle.putInt("id_camera", camera.id)
        bundle.putBoolean("em_dash_automacao", emDashAutomacao)
        bundle.putString("descricao_login", descricaoLogin)
        bundle.putInt("id_login", idLogin)
        firebaseAnalytics.logEvent(BS_AUTO_CAM_ABRIR, bundle)
    }

    fun eventoBuscarAutomacoesCamera(idCamera: Int, sucesso: Boolean, emDashAutomacao: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("sucesso", sucesso)
        bundle.putInt("id_camera", idCamera)
        bundle.putBoolean("em_dash_automacao", emDashAutomacao)
        bundle.putString("descricao_login", descricaoLogin)
        bundle.putInt("id_login", idLogin)
        firebaseAnalytics.logEvent(BS_AUTO_CAM_BUSCAR, bundle)
    }

    fun eventoSelecionaAutomacaoBottomSheetCamera(idCamera: Int, tipoPeriferico: Int, emDashAutomacao: Boolean) {
        val bundle = Bundle()
        bundle.putInt("tipo_periferico", tipoPeriferico)
        bundle.putInt("id_camera", idCamera)
        bundle.putBoolean("em_dash_automacao", emDashAutomacao)
        bundle.putString("descricao_login", descricaoLogin)
        bundle.putInt("id_login", idLogin)
        firebaseAnalytics.logEvent(BS_AUTO_CAM_SELECIONA, bundle)
    }

    /**
     * Carries the request's event code and whether it was sent from the dashboard, under a key
     * that differs from the in_dashboard key used elsewhere.
     */
    fun eventOrderEventSent(order: OrderEventRequest, inDashboard: Boolean) {
        val bundle = Bundle().apply {
            putInt("tipo_evento_solicitacao", order.event)
            putBoolean("executado_a_partir_do_dashboard", inDashboard)
            putInt("id_login", idLogin)
        }
        firebaseAnalytics.logEvent(SENT_ORDER_EVENT, bundle)
    }
}
