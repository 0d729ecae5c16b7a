/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications, but only while the
 * user is logged in. onMessageReceived checks the stored access token, then draws one random id
 * that serves as both the notification id and the PendingIntent request code. newPedingIntent
 * picks where a tap leads from the message data: a chat screen when tipo is chat, otherwise the
 * splash screen carrying idSistema and ocorrencia. createChannel then builds the visible
 * notification from the message's notification part.
 */
package br.com.quanono.fullarm.mobile.application

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.ui.modules.chat.activity.ChatActivity
import br.com.quanono.fullarm.mobile.ui.splash.SplashScreenActivity

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlin.random.Random

import org.koin.android.ext.android.inject

/**
 * Serviço para receber notificações push do firebase
 */
class MyMessagingService() : FirebaseMessagingService() {

    /**
     * Resolved lazily from Koin on first use, so the Koin graph must be started before a message
     * arrives.
     */
    private val preferencias : PreferencesRepository by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        //Não exibir notificação se não estiver logado.
        if (preferencias.token.accessToken == null) return

        // A random id keeps each push as a separate entry, since reusing an id would replace the
        // earlier notification; as the request code it keeps each tap's own extras too.
        val id = Random.nextInt()
        val pendingIntent = newPedingIntent(remoteMessage, id)

        val notification =  remoteMessage.notification

        // Only messages with a notification block are shown; for data-only payloads the
        // PendingIntent is built and then left unused.
        if(notification != null) {
            val channel = createChannel(notification, pendingIntent)

            if (channel != null) {
                with(NotificationManagerCompat.from(this)) {
                    notify(id, channel)
                }
            }
        }
    }

    private fun newPedingIntent(remoteMessage: RemoteMessage, id: Int): PendingIntent {
        val intent = Intent(this, SplashScreenActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK drops
            // any existing task so the app restarts from the splash screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val dados = remoteMessage.data

        dados["idSistema"]?.let {
            intent.putExtra("idSistema", it)
        }

        dados["ocorrencia"]?.let {
            intent.putExtra("ocorrencia", it)
        }

        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, and FLAG_IMMUTABLE,
        // available from API 23, stops other apps from filling in the intent.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // For chat pushes, the numeric ids are parsed with toInt, which throws on non-numeric
        // text; keys that are absent fall back to 0 or to an empty conversation id.
        return if(dados.containsKey("tipo") && dados["tipo"] == "chat") {
            PendingIntent.getActivities(this, id, arrayOf(
                ChatActivity.newInstance(
                    this.applicationContext,
                    monitoringId = dados["idMonitoramento"]?.toInt() ?: 0,
                    conversationId = dados["idConversa"] ?: "",
                    originId = dados["idOrigem"]?.toInt() ?: 0
                )
            ), flags)!!
        } else {
            PendingIntent.getActivities(
                this, id,
                arrayOf(intent), flags
            )!!
        }
    }

    /**
     * On Android 8 and later the channel's own sound and importance apply, so the builder's sound
     * and priority matter only on older versions; a missing sound name becomes raw/silence.
     */
    private fun createChannel( notification: RemoteMessage.Notification, pendingIntent: PendingIntent) : Notification? {
        val builder = NotificationCompat.Builder(
            this, notification.channelId  ?: "AutomacaoDefault"
        )
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setSmallIcon(R.drawable.ic_icone_notificacao)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setSound(Uri.parse("android.resource://${this.packageName}/raw/${notification.sound ?: "silence"}"))
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
        return builder.build()
    }
}
