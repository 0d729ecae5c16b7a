/*
 * Fetches a system's pre-alarms between two dates, passed as the data[inicio] and data[fim] query
 * values, and returns them as a Call that the caller runs.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.modelo.PreAlarme
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PreAlarmeService {

    @GET("v1/sistema/{id_sistema}/prealarme")
    fun getPreAlarm(
        @Path("id_sistema") idSistema: Int,
        @Query("data[inicio]") dataInicio: String,
        @Query("data[fim]") dataFim: String
    ): Call<List<PreAlarme>>
}
