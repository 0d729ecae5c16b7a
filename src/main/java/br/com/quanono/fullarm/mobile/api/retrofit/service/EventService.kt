/*
 * Posts an event with a location to v1/eventos/fullarm. It is offered as a Call method and as a
 * suspend method returning Response, with identical form fields.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.modelo.Evento
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EventService {

    /**
     * latitude and longitude are non-null and always sent in their toString form, for example
     * -23.55. posicao_valida is sent alongside them as true or false.
     */
    @FormUrlEncoded
    @POST("v1/eventos/fullarm")
    fun sendEvent(
        @Field("id_sistema") id_sistema: Int,
        @Field("evento") evento: Int,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Field("posicao_valida") posicao_valida: Boolean
    ): Call<Evento>

    @FormUrlEncoded
    @POST("v1/eventos/fullarm")
    suspend fun sendEventSuspend(
        @Field("id_sistema") id_sistema: Int,
        @Field("evento") evento: Int,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Field("posicao_valida") posicao_valida: Boolean
    ): Response<Evento>

}
