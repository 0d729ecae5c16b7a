/*
 * Declares Retrofit calls for tracked vehicles: all positions and the address of a system, and the
 * positions of one vehicle for a given hour value.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.modelo.rastreado.Endereco
import br.com.quanono.fullarm.mobile.modelo.rastreado.Posicao
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface TrackedService {
    @GET("v1/sistema/{id_sistema_atual}/posicoes")
    fun getAllPositions(
        @Path("id_sistema_atual") idSistemaAtual: Int,
    ): Call<List<Posicao>>

    @GET("v1/sistema/{id_sistema_atual}/endereco")
    fun getSystemAddress(
        @Path("id_sistema_atual") idSistemaAtual: Int
    ): Call<Endereco>

    /**
     * Both values are path segments, so this call needs a vehicle id rather than a system id.
     */
    @GET("v1/sistema/veiculo/{id_veiculo}/horas/{hora}")
    fun searchSpecificVehiclePosition(
        @Path("id_veiculo") idVeiculo: Int,
        @Path("hora") hora: Int
    ): Call<List<Posicao>>
}
