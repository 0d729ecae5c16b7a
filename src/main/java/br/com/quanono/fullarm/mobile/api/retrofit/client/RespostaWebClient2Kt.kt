package br.com.quanono.fullarm.mobile.api.retrofit.client

import android.util.Log

fun RespostaWebClient2.Status.convertToLegacyStatus(): RespostaWebClient.Status {
    // Connection errors are reported as server errors in the legacy status
    if (this.name == RespostaWebClient2.Status.CONNECTIONERROR.name) return RespostaWebClient.Status.SERVER
    // valueOf throws IllegalArgumentException for a name missing from the legacy enum; it is
    // logged and mapped to SERVER.
    return try {
        RespostaWebClient.Status.valueOf(this.name)
    } catch (e: Exception) {
        Log.e("convertToLegacyStatus", "", e)
        RespostaWebClient.Status.SERVER
    }
}
