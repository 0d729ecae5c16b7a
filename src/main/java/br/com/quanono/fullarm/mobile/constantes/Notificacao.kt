/*
 * Holds the string keys for notification channels and for the extras read from a notification.
 * geTipo maps a channel id to its numeric type code, returned as a string.
 */
package br.com.quanono.fullarm.mobile.constantes

//ids dos canais das notificacoes
const val CHANNEL_ID_ALARME = "CHANNEL_ID_ALARME"
const val CHANNEL_ID_PANICO_EMERGENCIA = "CHANNEL_ID_PANICO_EMERGENCIA"
const val CHANNEL_ID_PROBLEMAS_FALHAS = "CHANNEL_ID_PROBLEMAS_FALHAS"
const val CHANNEL_ID_ARME = "CHANNEL_ID_ARME"
const val CHANNEL_ID_DESARME = "CHANNEL_ID_DESARME"
const val CHANNEL_ID_ABERTURA_FECHAMENTO_PORTAO = "CHANNEL_ID_ABERTURA_FECHAMENTO_PROTAO"
const val CHANNEL_ID_OUTROS = "CHANNEL_ID_OUTROS"
const val CHANNEL_ID_RONDA = "CHANNEL_ID_RONDA"


const val CHANNEL_ID_WIDGET_EVENT = "events_channel"

//para que virá no campo de extra da notificacao
const val ID_DA_CONVERSA_DA_NOTIFICACAO = "idConversa"
const val TIPO_DA_NOTIFICACAO = "tipo"

const val MONITORING_SYSTEM_ID = "idMonitoramento"
const val ID_DO_SISTEMA_DA_NOTIFICACAO = "idSistema"
const val ORIGEM_DA_NOTIFICACAO = "idOrigem"
const val ocorrencia_DA_NOTIFICACAO = "ocorrencia"
/**
 * Matching is on the exact string value. Any channel id without a branch falls back to "7", the
 * same code as CHANNEL_ID_OUTROS. CHANNEL_ID_WIDGET_EVENT has no branch, so it also gives "7".
 */
fun geTipo(channelID : String) : String = when (channelID){
    CHANNEL_ID_ALARME -> "3"
    CHANNEL_ID_ARME -> "1"
    CHANNEL_ID_DESARME -> "2"
    CHANNEL_ID_OUTROS -> "7"
    CHANNEL_ID_PANICO_EMERGENCIA -> "4"
    CHANNEL_ID_PROBLEMAS_FALHAS -> "5"
    CHANNEL_ID_ABERTURA_FECHAMENTO_PORTAO -> "6"
    CHANNEL_ID_RONDA -> "8"
    else -> "7"
}
