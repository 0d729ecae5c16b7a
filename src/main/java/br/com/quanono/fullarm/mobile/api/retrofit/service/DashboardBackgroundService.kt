/*
 * Reads, saves and resets a system's dashboard background, using suspend calls that return
 * Response.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.PersonalizationDashboardFields
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DashboardBackgroundService {

    @GET("v1/sistema/{id_sistema}/editar-dashboard/buscar")
    suspend fun getDashboardPersonalization(@Path("id_sistema") idSistema: Int): Response<PersonalizationDashboardFields>

    /**
     * backgroundType is sent as a number. A null image or color is omitted from the form, so a
     * caller can send only one of them.
     */
    @FormUrlEncoded
    @POST("v1/sistema/{id_sistema}/editar-dashboard/cadastrar")
    suspend fun postDashboardPersonalization(
        @Path("id_sistema") systemId: Int,
        @Field("tipo_fundo") backgroundType: Int,
        @Field("imagem_fundo") backgroundImage: String?,
        @Field("cor_fundo") backgroundColor: String?
    ): Response<PersonalizationDashboardFields>

    /**
     * Uses PUT with no body, so only the system id in the path selects what is reset.
     */
    @PUT("v1/sistema/{id_sistema}/editar-dashboard/resetar")
    suspend fun restoreDashboardPersonalization(@Path("id_sistema") idSistema: Int): Response<ResponseBody>
}
