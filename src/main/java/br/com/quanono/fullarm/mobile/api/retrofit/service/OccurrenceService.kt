/*
 * Lists a system's occurrences in a date range and fetches one occurrence's detail together with
 * its messages.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.DetalhesOcorrenciaAndMensagens
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OccurrenceService {

    /**
     * The id is a nullable String, but Retrofit rejects null path values, so callers must pass
     * one. filtro is always sent as a query number.
     */
    @GET("v1/sistema/{id_sistema}/ocorrencia/{id_ocorrencia}/conversa")
    fun getOccurrenceDetail(
        @Path("id_sistema") idSistema: Int,
        @Path("id_ocorrencia") idOcorrencia: String?,
        @Query("filtro") filtro: Int
    ): Call<DetalhesOcorrenciaAndMensagens>

    /**
     * The dates are sent under the data[inicio] and data[fim] query keys and are non-null.
     */
    @GET("v1/sistema/{id_sistema}/ocorrencias")
    suspend fun getOccurrences(
        @Path("id_sistema") idSistema: Int,
        @Query("data[inicio]") dataInicio: String,
        @Query("data[fim]") dataFim: String
    ): Response<List<Ocorrencia>>
}
