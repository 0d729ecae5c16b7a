/*
 * Handles phone-based login: requesting a code for a DDI and number, confirming it, resending a
 * code by id, renewing with a refresh token and registering a number against a login and password.
 * Code requests and resends return CodigoConfirmacao, while confirmation and refresh return
 * TokenAndUser.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.TokenAndUser
import br.com.quanono.fullarm.mobile.modelo.login.CodigoConfirmacao
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginService {

    @FormUrlEncoded
    @POST("v1/login/codigo")
    fun getLoginCode(
        @Field("ddi") ddi: String,
        @Field("numero") numero: String,
        @Field("appId") appId: String
    ): Call<CodigoConfirmacao>

    @FormUrlEncoded
    @POST("v1/login/codigo/confirmar")
    fun confirmCode(
        @Field("ddi") ddi: String,
        @Field("numero") numero: String,
        @Field("codigo") codigo: String
    ): Call<TokenAndUser>

    /**
     * Retrofit leaves a null id out of the form, so only appId is sent.
     */
    @FormUrlEncoded
    @POST("v1/login/codigo/reenviar")
    fun resendCode(
        @Field("id") id: Long?,
        @Field("appId") appId: String
    ): Call<CodigoConfirmacao>

    /**
     * The refresh token travels in the URL path rather than in a body. refreshToken2 calls the
     * same path as a suspend method.
     */
    @GET("v1/login/token/{refresh_token}")
    fun refreshToken(@Path("refresh_token") refreshToken: String): Call<TokenAndUser>

    @GET("v1/login/token/{refresh_token}")
    suspend fun refreshToken2(@Path("refresh_token") refreshToken: String): Response<TokenAndUser>

    /**
     * Call<Void> ignores the body, so only the status shows whether registration succeeded.
     */
    @FormUrlEncoded
    @POST("v1/login/numero")
    fun registerNumber(
        @Field("login") login: String,
        @Field("password") password: String,
        @Field("ddi") ddi: String,
        @Field("numero") numero: String
    ): Call<Void>
}
