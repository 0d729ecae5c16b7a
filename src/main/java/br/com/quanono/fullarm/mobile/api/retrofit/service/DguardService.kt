/*
 * Fetches a D-Guard image from a link given whole through @Url. An absolute link replaces the base
 * URL, and the token goes into Authorization unchanged.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface DguardService {

    @GET
    suspend fun getDguardImage(@Url videoLink: String, @Header("Authorization") dguardToken: String): Response<ResponseBody>
}
