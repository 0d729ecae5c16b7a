/*
 * Adds a JSON Accept header and the device locale as Accept-Language to every outgoing request
 * before passing it on.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class HeaderFullArmApi : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, and Locale.toString gives forms like pt_BR.
        val request = chain.request().newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("Accept-Language", Locale.getDefault().toString())
            .build()

        return chain.proceed(request)
    }
}
