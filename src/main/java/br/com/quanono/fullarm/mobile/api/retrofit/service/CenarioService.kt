/*
 * Creates, reads, updates and deletes a system's scenarios. Every call is suspend and returns
 * Response, so HTTP errors come back as unsuccessful responses rather than exceptions. Create and
 * update send the same form fields, and update also puts the scenario id in the path.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.modelo.Scenario
import br.com.quanono.fullarm.mobile.modelo.ScenarioWithActions
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CenarioService {
    @GET("v2/sistema/{id_sistema}/trigger/cenario")
    suspend fun getScenariosBySystem(@Path("id_sistema") systemId: Int): Response<List<Scenario>>

    @FormUrlEncoded
    @POST("v2/sistema/trigger/cenario")
    suspend fun createScenario(
        @Field("id_sistema") systemId: Int,
        @Field("descricao") description: String,
        @Field("ativo") isActive: Boolean,
        @Field("tipo_evento") eventType: Int,
        @Field("id_painel_virtual") panelId: Int,
        @FieldMap actions: Map<String, String>
    ): Response<ResponseBody>

    @GET("v2/sistema/trigger/cenario/{scenario_id}")
    suspend fun getScenarioWithActionsById(@Path("scenario_id") scenarioId: Int): Response<ScenarioWithActions>

    /**
     * The scenario_id path segment is filled from eventId. The form fields match createScenario
     * one for one.
     */
    @FormUrlEncoded
    @PUT("v2/sistema/trigger/cenario/{scenario_id}")
    suspend fun updateScenario(
        @Path("scenario_id") eventId: Int,
        @Field("id_sistema") systemId: Int,
        @Field("descricao") description: String,
        @Field("ativo") isActive: Boolean,
        @Field("tipo_evento") eventType: Int,
        @Field("id_painel_virtual") panelId: Int,
        @FieldMap actions: Map<String, String>
    ): Response<ResponseBody>

    /**
     * The placeholder is named id_evento, but it sits where get and update place scenario_id.
     */
    @DELETE("v2/sistema/trigger/cenario/{id_evento}")
    suspend fun deleteScenario(@Path("id_evento") id: Int): Response<ResponseBody>
}
