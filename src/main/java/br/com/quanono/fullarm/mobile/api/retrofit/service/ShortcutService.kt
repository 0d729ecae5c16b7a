/*
 * Declares the suspend Retrofit calls for shortcuts: listing login and system shortcuts, reading,
 * creating, updating and deleting one, reordering the login list, and triggering a shortcut.
 * Because they return Response, an HTTP error status does not throw, so callers check
 * isSuccessful, while network failures still throw from the suspend call.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.AtalhoLogin
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.LoginShortcutsSystem
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.ShortcutList
import br.com.quanono.fullarm.mobile.modelo.shortcut.ShortcutConfigFormModel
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

interface ShortcutService {

    @GET("v2/login/atalho")
    suspend fun buscaAtalhosLogin (
    ): Response<List<AtalhoLogin>>
    @GET("v1/login/sistema/atalho")
    suspend fun getLoginSystemShortcutsNoOrderning(
    )  : Response<List<LoginShortcutsSystem>>

    @GET("v2/sistema/{id_sistema}/trigger/atalho")
    suspend fun getShortcuts(
        @Path("id_sistema") idSistema: Int
    ) : Response<ShortcutList>

    /**
     * The idSistema argument fills id_shortcut, so it takes a shortcut id.
     */
    @GET("v2/sistema/trigger/atalho/{id_shortcut}")
    suspend fun getShortcut(
        @Path("id_shortcut") idSistema: Int
    ) : Response<ShortcutConfigFormModel>

    /**
     * Each map entry becomes one form field named by its key, with the Int value sent as text, so
     * the caller builds the keys for the new order.
     */
    @FormUrlEncoded
    @POST("v1/login/atalho/ordenacao")
    suspend fun changeLoginShortcutOrder (
        @FieldMap params: Map<String, Int>
    ): Response<ResponseBody>

    /**
     * As in getShortcut, idSistema here is the shortcut's id.
     */
    @POST("v1/trigger/{id_shortcut}")
    suspend fun triggerShortcut (
        @Path("id_shortcut") idSistema: Int
    ) : Response<ResponseBody>

    @DELETE("v2/sistema/trigger/atalho/{id_shortcut}")
    suspend fun deleteShortcut(
        @Path("id_shortcut") idAtalho: Int
    ) : Response<ResponseBody>

    /**
     * All the FieldMaps are flattened into one form body next to the three named fields, so a key
     * present in two maps is sent twice. updateShortcut takes the same maps, with cameras before
     * sharedUsers.
     */
    @FormUrlEncoded
    @POST("v2/sistema/trigger/atalho")
    suspend fun createShortcut(
        @Field("id_sistema") systemId: Int,
        @Field("descricao") description: String,
        @Field("habilitado_como_widget") enabledAsWidget: Boolean,
        @FieldMap iconConfig: Map<String, String>,
        @FieldMap actions: Map<String, String>,
        @FieldMap sharedUsers: Map<String, Int>,
        @FieldMap cameras: Map<String, Int>,
    ) : Response<ResponseBody>

    @FormUrlEncoded
    @PUT("v2/sistema/trigger/atalho/{shortcut_id}")
    suspend fun updateShortcut(
        @Path("shortcut_id") shortcutId: Int,
        @Field("id_sistema") systemId: Int,
        @Field("descricao") description: String,
        @Field("habilitado_como_widget") enabledAsWidget: Boolean,
        @FieldMap iconConfig: Map<String, String>,
        @FieldMap actions: Map<String, String>,
        @FieldMap cameras: Map<String, Int>,
        @FieldMap sharedUsers: Map<String, Int>,
    ) : Response<ResponseBody>

}
