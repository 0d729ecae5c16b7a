/*
 * Asks the server for the address at a coordinate, placing both numbers in the path as decimal
 * text (for example .../latitude/-23.5/longitude/-46.6), and returns the result as a String.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface LocationService {

    @GET("v1/endereco/latitude/{latitude}/longitude/{longitude}")
    fun getLocation(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double
    ): Call<String>
}
