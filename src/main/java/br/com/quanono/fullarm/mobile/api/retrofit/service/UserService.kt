/*
 * Declares Retrofit calls for the current user's systems, a system's modules, and the users that
 * hold push login permission on a system.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.modelo.Modulos
import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.modelo.Usuario
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface UserService {

    @GET("v1/usuario/sistemas")
    fun todosSistemasDoUsuario(): Call<List<Sistema>>

    @GET("v3/sistema/{id_sistema}/modulos")
    fun todosModulosDoSistema(
        @Path("id_sistema") idSistema: Int
    ): Call<Modulos>

    @GET("v1/sistema/{id_sistema}/permissoes/modulo/push/login")
    suspend fun buscarUsuariosDoSistema(
        @Path("id_sistema") idSistema: Int
    ): Response<List<Usuario>>

    @GET("v1/usuario/sistemas")
    suspend fun getUserSystems(): Response<List<Sistema>>

    @GET("v3/sistema/{id_sistema}/modulos")
    suspend fun getAllSystemModules(
        @Path("id_sistema") systemId: Int
    ): Response<Modulos>

}
