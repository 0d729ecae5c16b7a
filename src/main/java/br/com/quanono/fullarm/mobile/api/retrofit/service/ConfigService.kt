/*
 * Manages a login's settings within a system: push modules, push permissions by category,
 * notification sounds, a switch for all push, unlinking a phone number and the user language.
 * Every method returns a Call, so the caller must execute or enqueue it. Push permissions and
 * sounds are read with GET and written with PUT on the same URLs.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.modelo.configuracao.ModulosPush
import br.com.quanono.fullarm.mobile.modelo.configuracao.PermissaoPush
import br.com.quanono.fullarm.mobile.modelo.configuracao.Som
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

interface ConfigService {
    @GET("v1/sistema/{id_sistema}/login/{id_login}/permissoes/modulo/push")
    fun getPushModules(
        @Path(
            "id_sistema"
        ) idSistema: Int, @Path("id_login") idLogin: Int
    ): Call<ModulosPush>

    /**
     * Argument order differs from the URL. For example, unlinkFromMonitorSystem(7, "55", "999")
     * deletes v1/logincliente/7/numero/999/ddi/55.
     */
    @DELETE("v1/logincliente/{login}/numero/{numero}/ddi/{ddi}")
    fun unlinkFromMonitorSystem(
        @Path("login") idLogin: Int,
        @Path("ddi") ddi: String,
        @Path("numero") numero: String
    ): Call<ResponseBody>

    @GET("v1/sistema/{id_sistema}/login/{id_login}/permissoes/push")
    fun getPushPermissions(
        @Path(
            "id_sistema"
        ) idSistema: Int, @Path("id_login") idLogin: Int
    ): Call<PermissaoPush>

    /**
     * All eight category flags are non-null and sent as "true" or "false" on every call, so each
     * request always carries the complete set.
     */
    @FormUrlEncoded
    @PUT("v1/sistema/{id_sistema}/login/{id_login}/permissoes/push")
    fun updatePushPermissions(
        @Path(
            "id_sistema"
        ) idSistema: Int, @Path("id_login") idLogin: Int,
        @Field("arme") arme: Boolean,
        @Field("desarme") desarme: Boolean,
        @Field("alarme") alarme: Boolean,
        @Field("panico_emergencia") panico_emergencia: Boolean,
        @Field("problemas_falhas") problemas_falhas: Boolean,
        @Field("abertura_fechamento_portao") abertura_fechamento_portao: Boolean,
        @Field("ronda") ronda: Boolean,
        @Field("outros") outros: Boolean
    ): Call<ResponseBody>

    @GET("v1/sistema/{id_sistema}/login/{id_login}/sounds")
    fun getNotificationSounds(
        @Path(
            "id_sistema"
        ) idSistema: Int, @Path("id_login") idLogin: Int
    ): Call<Som>

    /**
     * Retrofit leaves a null tipo or som out of the form. The response is read back as a Som.
     */
    @FormUrlEncoded
    @PUT("v1/sistema/{id_sistema}/login/{id_login}/sounds")
    fun updateNotificationSound(
        @Path(
            "id_sistema"
        ) idSistema: Int, @Path("id_login") idLogin: Int,
        @Field("tipo") tipo: String?,
        @Field("sound") som: String?
    ): Call<Som>

    /**
     * Sends a single ativo flag with PATCH, on a different path from the per-category permissions.
     * The response body is read as a Boolean.
     */
    @FormUrlEncoded
    @PATCH("v1/sistemalogin/push/{id_sistema}/{id_login}")
    fun receiveAllPushPermissions(
        @Path(
            "id_sistema"
        ) idSistema: Int, @Path("id_login") idLogin: Int,
        @Field("ativo") ativo: Boolean
    ): Call<Boolean>

    /**
     * Sends no body. A null idioma makes Retrofit reject the call, since path values cannot be
     * null.
     */
    @PATCH("v1/usuario/login/trocaridioma/{idioma}")
    fun changeUserLang(
        @Path("idioma") idioma: String?
    ): Call<ResponseBody>
}
