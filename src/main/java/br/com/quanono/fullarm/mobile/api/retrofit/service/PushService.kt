/*
 * Declares the Retrofit form POST that registers a device for push, sending the user id, uuid and
 * token, plus device, platform and app fields that default to Build values and constants.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import android.os.Build
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

private const val ID_APP : String = "66"

interface PushService {
    /**
     * The Build.MODEL and Build.VERSION.RELEASE defaults are read on each call, so callers usually
     * pass only the first three fields.
     */
    @FormUrlEncoded
    @POST("v1/device")
    fun registrarPush(
        @Field("id_usuario") idUsuario : String,
        @Field("uuid") uuid : String,
        @Field("token") token : String,
        @Field("descricao") descricao : String = Build.MODEL,
        @Field("platform") platform : String = "Android",
        @Field("version") version : String = android.os.Build.VERSION.RELEASE,
        @Field("versionApp") versionApp : String = "2.23.1",
        @Field("idApp") idApp : String = ID_APP
    ): Call<ResponseBody>
}
