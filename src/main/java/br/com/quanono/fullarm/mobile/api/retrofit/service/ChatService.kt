/*
 * Provides chat endpoints: paged message fetching, file upload as base64 form fields and a lookup
 * of a stored file by name and location.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.modelo.chat.Mensagens
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChatService {
    /**
     * The URL puts finalOffset in the limit slot and initialOffset in the offset slot, the reverse
     * of argument order. For example, getMessages(3, "c1", 20, 40) requests
     * v1/sistema/3/conversa/c1/busca/limit/40/offset/20.
     */
    @GET("v1/sistema/{id_sistema}/conversa/{id_conversa}/busca/limit/{fim_mensagens}/offset/{inicio_mensagens}")
    suspend fun getMessages(
        @Path("id_sistema") systemId: Int,
        @Path("id_conversa") conversationId: String,
        @Path("inicio_mensagens") initialOffset: Int,
        @Path("fim_mensagens") finalOffset: Int
    ): Response<Mensagens>

    /**
     * The dado_extra[...] keys group the file's base64 content, name, MIME type and local under
     * one prefix. The file travels inline in the form body, so base64 makes it about a third
     * larger than the raw bytes.
     */
    @FormUrlEncoded
    @POST("v1/conversa/arquivo")
    suspend fun sendFile(
        @Field("id_conversa") idConversa: String,
        @Field("dado_extra[base64]") base64: String,
        @Field("dado_extra[nome_arquivo]") nome: String,
        @Field("dado_extra[mime_arquivo]") mime: String,
        @Field("dado_extra[local]") local: String
    ): Response<ResponseBody>

    /**
     * Unlike the suspend sendFile, this returns a Call that the caller must run.
     */
    @FormUrlEncoded
    @POST("v1/conversa/arquivo/buscar")
    fun procuraArquivo(
        @Field("id_conversa") idConversa: String,
        @Field("nome_arquivo") nome: String,
        @Field("local") local: String
    ) : Call<String>
}
