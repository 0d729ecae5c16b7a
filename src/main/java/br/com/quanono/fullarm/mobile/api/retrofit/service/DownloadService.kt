package br.com.quanono.fullarm.mobile.api.retrofit.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads a file (e.g. a pre-alarm video) from an absolute URL given by the API.
 */
interface DownloadService {

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
