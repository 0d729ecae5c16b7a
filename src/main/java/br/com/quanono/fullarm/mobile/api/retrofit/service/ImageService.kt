/*
 * Lists a system's images for a date range through a v2 path and deletes one image by id through a
 * v1 path, both as Call objects.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.modelo.imagens.ImagemResponse
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ImageService {

    @GET("v2/imagens/sistema/{id_sistema}")
    fun getImages(
        @Path("id_sistema") idSistema: Int,
        @Query("data[inicio]") dataInicio: String,
        @Query("data[fim]") dataFim: String
    ): Call<List<ImagemResponse>>

    /**
     * Call<Void> reads no body, so success is judged only from the HTTP status.
     */
    @DELETE("v1/imagens/{id_imagem}")
    fun deleteImage(@Path("id_imagem") idImagem: Int): Call<Void>

}
