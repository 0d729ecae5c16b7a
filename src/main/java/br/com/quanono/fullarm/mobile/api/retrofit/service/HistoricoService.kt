/*
 * Fetches a system's history between two dates, optionally filtered by type, as a suspend
 * Response.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.modelo.historico.Historico
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HistoricoService {

    /**
     * Retrofit drops null dataInicio, dataFim or tipo from the query. Kotlin callers that omit
     * nativo send nativo=1.
     */
    @GET("v1/historico/sistema/{id_sistema}")
    suspend fun getSystemHistoric(
        @Path("id_sistema") idSistema: Int,
        @Query("data[inicio]") dataInicio: String?,
        @Query("data[fim]") dataFim: String?,
        @Query("tipo") tipo: Int?,
        @Query("nativo") nativo: Int = 1
    ): Response<List<Historico>>

}
