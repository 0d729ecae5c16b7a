package br.com.quanono.fullarm.mobile.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a link (e.g. a video kept on an external service) in the app that handles it. Throws
 * ActivityNotFoundException when no app does, and NullPointerException for a null link; callers
 * wrap the call in runCatching.
 */
object ActivityUriHandler {

    fun openUri(context: Context, uri: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri!!))
        // Started from a non-activity context, the intent needs its own task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
