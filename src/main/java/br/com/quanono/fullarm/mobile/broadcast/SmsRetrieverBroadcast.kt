/*
 * Receives SMS Retriever broadcasts from Google Play services and hands the message text to a
 * listener. onReceive ignores any intent whose action is not SMS_RETRIEVED_ACTION. For the rest it
 * reads the Status parcel from the extras and, only on status code 0, reads the message string and
 * passes it on. listener must be set before the broadcast arrives; while it is null the text is
 * dropped.
 */
package br.com.quanono.fullarm.mobile.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status

class SmsRetrieverBroadcast : BroadcastReceiver() {

    /**
     * Callback invoked from inside onReceive with the whole message string.
     */
    interface Listener {
        fun onTextReceived(text: String)
    }

    var listener: Listener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.getExtras()
            val status =
                if (extras != null) {
                    try {
                        // Android 13 (TIRAMISU) adds the class-typed getParcelable; older versions
                        // only offer the untyped form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) extras.getParcelable(
                            SmsRetriever.EXTRA_STATUS, Status::class.java
                        ) else extras.getParcelable<Status?>(SmsRetriever.EXTRA_STATUS)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        var parcel: Status? = null

                        // Fall back to the untyped lookup if the typed one fails
                        try {
                            parcel = extras.getParcelable(SmsRetriever.EXTRA_STATUS)
                        } catch (ignored: Exception) {
                        }

                        parcel
                    }
                } else {
                    null
                }

            // A missing extras bundle or status parcel leaves statusCode null, so nothing is
            // delivered.
            val statusCode = status?.getStatusCode()

            // Only a successful status (code 0) carries the SMS text
            if (statusCode == 0) {
                try {
                    val text = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                    if (text != null && listener != null) {
                        listener!!.onTextReceived(text)
                    }
                } catch (err: Throwable) {
                    // Exceptions thrown by the listener are logged here instead of escaping from
                    // onReceive.
                    Log.e(TAG, "onReceive: Exception ", err)
                }
            }
        }
    }

    companion object {
        private const val TAG: String = "SmsRetriever"
    }
}
