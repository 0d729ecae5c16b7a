/*
 * Lists the registered problem types and opens a service order for one of them.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.modelo.Problema
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrdemServicoService {

    @GET("v1/sistema/{id_sistema}/fullcontrol/problemas")
    fun getAllRegisteredProblems(@Path("id_sistema") idSistema: Int): Call<List<Problema>>

    /**
     * This POST carries everything in the query string and has no body. The categoria argument
     * fills descricao_problema, and Retrofit omits a null categoria or descricao.
     */
    @POST("v1/sistema/{id_sistema}/fullcontrol/os")
    fun sendProblem(
        @Path("id_sistema") idSistema: Int,
        @Query("problema") idProblema: Int,
        @Query("descricao_problema") categoria: String?,
        @Query("descricao") descricao: String?
    ): Call<ResponseBody>

}
