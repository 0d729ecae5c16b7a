/*
 * Lists virtual panels and sends commands to a panel. The deprecated Call-based list hits the same
 * path as the suspend getSystemPanels.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.modelo.Comando
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PainelService {

    @GET("v2/sistema/{id_sistema_atual}/painel-virtual")
    suspend fun getSystemPanels(@Path("id_sistema_atual") idSistema: Int): Response<List<PainelVirtual>>

    @Deprecated(message = "use getSystemPanels insted")
    @GET("v2/sistema/{id_sistema_atual}/painel-virtual")
    fun consultarPaineisVirtuais(@Path("id_sistema_atual") idSistema: Int): Call<List<PainelVirtual>>

    /**
     * This overload sends setores as the raw request body. The overload below posts to the same
     * path with no body, and Kotlin picks between the two by argument count.
     */
    @POST("v1/painelvirtual/{id_painel}/comando/{comando}")
    suspend fun sendCommand(
        @Path("id_painel") idPainel: Int,
        @Path("comando") comando: Int,
        @Body setores: RequestBody
    ): Response<Comando>

    @POST("v1/painelvirtual/{id_painel}/comando/{comando}")
    suspend fun sendCommand(
        @Path("id_painel") idPainel: Int,
        @Path("comando") comando: Int
    ): Response<Comando>
}
