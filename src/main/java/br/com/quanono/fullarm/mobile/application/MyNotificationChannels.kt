/*
 * Describes the app's notification channels: one for each kind of alarm-system event, plus one for
 * widget events, each with its own id, localized name, description and raw sound resource.
 * createMyNotificationChannels gathers them into one list. Most channels go through
 * configuracoesPadroes for red lights, a shared vibration pattern and public lockscreen
 * visibility, and they take their notification audio attributes from getAtt. The channels are only
 * constructed here and take effect once registered with the NotificationManager. A push reaches a
 * channel by naming its id exactly as written.
 */
package br.com.quanono.fullarm.mobile.application

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri

import br.com.quanono.fullarm.mobile.R

/**
 * Returns nine channels in a fixed order. Android fixes a channel's sound, importance and
 * vibration once it is first registered, so changing them here does not reach an existing install
 * unless the id changes too.
 */
fun Context.createMyNotificationChannels(): List<NotificationChannel> {
    return listOf(
        createArmeChannel(),
        createDesarmeChannel(),
        createAlarmeChannel(),
        createPanicoChannel(),
        createRondaChannel(),
        createProblemasChannel(),
        createPortaoChannel(),
        createOutrosChannel(),
        createWidgetEventChannel()
    )
}

private fun Context.createArmeChannel(): NotificationChannel {
    val id = "CHANNEL_ID_ARME"
    val name: CharSequence = getString(R.string.arme)
    val importance = NotificationManager.IMPORTANCE_HIGH
    return NotificationChannel(id, name, importance).apply {
        configuracoesPadroes()
        description = getString(R.string.arme_push_detalhe)
        setSound(Uri.parse("android.resource://$packageName/raw/arme_desarme"), getAtt())
    }
}

private fun Context.createDesarmeChannel(): NotificationChannel {
    val id = "CHANNEL_ID_DESARME"
    val name: CharSequence = getString(R.string.desarme)
    val importance = NotificationManager.IMPORTANCE_HIGH
    return NotificationChannel(id, name, importance).apply {
        configuracoesPadroes()
        description = getString(R.string.desarme_push_detalhe)
        setSound(Uri.parse("android.resource://$packageName/raw/arme_desarme"), getAtt())
    }
}

private fun Context.createAlarmeChannel(): NotificationChannel {
    val id = "CHANNEL_ID_ALARME"
    val name: CharSequence = getString(R.string.alarme)
    val importance = NotificationManager.IMPORTANCE_HIGH
    return NotificationChannel(id, name, importance).apply {
        configuracoesPadroes()
        description = getString(R.string.alarme_push_detalhe)
        setSound(Uri.parse("android.resource://$packageName/raw/alerta_alarme"), getAtt())
    }
}

private fun Context.createPanicoChannel(): NotificationChannel {
    val id = "CHANNEL_ID_PANICO_EMERGENCIA"
    val name: CharSequence = getString(R.string.panico_emergencia)
    val importance = NotificationManager.IMPORTANCE_HIGH
    return NotificationChannel(id, name, importance).apply {
        configuracoesPadroes()
        description = getString(R.string.panico_emergencia_push_detalhe)
        setSound(Uri.parse("android.resource://$packageName/raw/alerta_tamper"), getAtt())
    }
}

private fun Context.createRondaChannel(): NotificationChannel {
    val id = "CHANNEL_ID_RONDA"
    val name: CharSequence = getString(R.string.evento_ronda)
    val importance = NotificationManager.IMPORTANCE_HIGH
    return NotificationChannel(id, name, importance).apply {
        configuracoesPadroes()
        description = getString(R.string.evento_ronda_detalhe)
        setSound(Uri.parse("android.resource://$packageName/raw/car_horn"), getAtt())
    }
}

private fun Context.createProblemasChannel(): NotificationChannel {
    val id = "CHANNEL_ID_PROBLEMAS_FALHAS"
    val name: CharSequence = getString(R.string.problemas_falhas)
    val importance = NotificationManager.IMPORTANCE_HIGH
    return NotificationChannel(id, name, importance).apply {
        configuracoesPadroes()
        description = getString(R.string.problemas_falhas_push_detalhe)
        setSound(Uri.parse("android.resource://$packageName/raw/normal"), getAtt())
    }
}

private fun Context.createPortaoChannel(): NotificationChannel {
    // This id is matched exactly against the channel named in a push, so it must stay spelled as
    // it is here.
    val id = "CHANNEL_ID_ABERTURA_FECHAMENTO_PROTAO"
    val name: CharSequence = getString(R.string.abertura_fechamento_portao)
    val importance = NotificationManager.IMPORTANCE_HIGH
    return NotificationChannel(id, name, importance).apply {
        configuracoesPadroes()
        description = getString(R.string.abertura_fechamento_portao_push_detalhe)
        setSound(Uri.parse("android.resource://$packageName/raw/normal_old"), getAtt())
    }
}

private fun Context.createOutrosChannel(): NotificationChannel {
    val id = "CHANNEL_ID_OUTROS"
    val name: CharSequence = getString(R.string.outros)
    // IMPORTANCE_DEFAULT plays the sound but, unlike the HIGH channels above, does not pop up as a
    // heads-up notification.
    return NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT).apply {
        configuracoesPadroes()
        description = getString(R.string.outros_push_detalhe)
        setSound(Uri.parse("android.resource://$packageName/raw/normal"), getAtt())
    }
}

/**
 * USAGE_NOTIFICATION plays the custom sounds on the notification volume stream rather than the
 * media or alarm stream.
 */
private fun getAtt(): AudioAttributes {
    return AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .build()
}

private fun NotificationChannel.configuracoesPadroes() {
    lightColor = Color.RED
    enableLights(true)
    enableVibration(true)
    // The pattern alternates off and on durations in milliseconds, starting with a wait: 100 off,
    // 200 on, 300 off, 400 on, and so on, for 2800 ms in total.
    vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
    // VISIBILITY_PUBLIC shows the full content on a locked screen.
    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
}

/**
 * IMPORTANCE_LOW makes no sound, and this channel gets none of the shared light, vibration or
 * lockscreen settings from configuracoesPadroes.
 */
private fun Context.createWidgetEventChannel(): NotificationChannel {
    val id = "events_channel"
    val name: CharSequence = getString(R.string.widget_event)
    val importance = NotificationManager.IMPORTANCE_LOW
    return NotificationChannel(id, name, importance)
}
