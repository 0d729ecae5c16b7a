/*
 * Declares Retrofit calls for a system's schedules (cronogramas): fetching the entries for one
 * weekday, checking whether postponing is allowed, and postponing an active schedule.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.modelo.Cronograma
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ScheduleService {

    /**
     * FormUrlEncoded makes this PUT send postergar_para and tipo as form fields rather than as a
     * body object, while both ids go into the path.
     */
    @FormUrlEncoded
    @PUT("v1/sistema/{id_sistema}/horario_ativo/{id_cronograma}/postergar")
    fun postergarCronograma(
        @Path("id_sistema") idSistema: Int,
        @Path("id_cronograma") idCronograma: Int,
        @Field("postergar_para") postergarPara: String,
        @Field("tipo") tipo: Int
    ): Call<ResponseBody>

    @GET("v1/sistema/{id_sistema}/horario/busca/dia/{dia_semana}")
    fun getSystemSchedule(
        @Path("id_sistema") idSistema: Int,
        @Path("dia_semana") dia: Int
    ): Call<List<Cronograma>>

    @GET("v1/sistema/{id_sistema}/permissao/postergar")
    fun checkPostponePermission(
        @Path("id_sistema") idSistema: Int,
    ): Call<ResponseBody>

}
