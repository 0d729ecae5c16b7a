/*
 * Declares the camera endpoints: a shortcut camera list, an HLS camera list, a D-Guard camera
 * list, the recorded minutes of a camera at a given time and a recording's day range. Two methods
 * are suspend and return Response. The rest return Call objects that the caller runs.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.IntervaloGravacao
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.camera.CameraDguard
import br.com.quanono.fullarm.mobile.modelo.camera.Gravacao
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CameraService {

    @GET("v1/sistema/{id_sistema}/cameras/atalho")
    fun getLinkedCamerasShortcut(@Path("id_sistema") idSistema: Int): Call<List<Camera>>

    @GET("v1/sistema/{id_sistema}/cameras-hls")
    suspend fun getAllCameras(@Path("id_sistema") idSistema: Int): Response<List<Camera>>

    @GET("v1/sistema/{id_sistema}/cameras")
    suspend fun getDguardCameras(@Path("id_sistema") systemId: Int): Response<List<CameraDguard>>

    /**
     * The first argument fills id_camera despite its name. hora goes into the path as given, and
     * Retrofit rejects a null path value.
     */
    @GET("v1/camera/{id_camera}/minutosgravacao/range/{data_e_hora}")
    fun consultarGravacao(
        @Path("id_camera") idSistema: Int,
        @Path("data_e_hora") hora: String?
    ): Call<List<Gravacao>>

    @POST("v1/camera/{id_gravacao}/diasgravacao")
    fun consultarItervaloDaGravacao(
        @Path("id_gravacao") idSistema: Int,
        @Body timezone: String?
    ): Call<IntervaloGravacao>

}
