/*
 * Declares the Retrofit endpoints for a system's automations, its PGM and Sonoff outputs, its
 * gates and the automations linked to a camera, plus one endpoint that posts a command. Methods
 * that return Call must be run with execute or enqueue. The suspend method returns a Response and
 * must be awaited in a coroutine.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.Comando
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AutomationService {

    @GET("v3/sistema/{id_sistema}/automacao/geral")
    fun consultarTodasAutomacoes(
        @Header(
            "Authorization"
        ) token: String?, @Path("id_sistema") idSistema: Int
    ): Call<List<Device>>

    @GET("v1/sistema/{id_sistema}/pgm/sonoff")
    fun consultarPGMeSonoff(
        @Header(
            "Authorization"
        ) token: String?, @Path("id_sistema") idSistema: Int): Call<ResponseBody>

    @GET("v1/sistema/{id_sistema}/portoes")
    fun consultarPortoes(
        @Header(
            "Authorization"
        ) token: String?, @Path("id_sistema") idSistema: Int): Call<ResponseBody>

    @GET("v1/sistema/{id_sistema}/camera/{id_camera}/modelo/{id_modelo_camera}/automacoes")
    fun automacoesVinculadasCamera(
        @Path("id_sistema") idSistema: Int,
        @Path("id_camera") idCamera: Int,
        @Path("id_modelo_camera") modeloCam: Int
    ): Call<List<Device>>

    /**
     * Uses the same path as consultarTodasAutomacoes but adds no explicit Authorization header.
     */
    @GET("v3/sistema/{id_sistema}/automacao/geral")
    suspend fun getAllAutomations(@Path("id_sistema") idSistema: Int): Response<List<Device>>

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root and ignores any
     * path part of the base URL.
     */
    @POST("/api/v1/comando")
    fun sendCommandToSensor(@Body comando: EnviarComando): Call<Comando>
}
