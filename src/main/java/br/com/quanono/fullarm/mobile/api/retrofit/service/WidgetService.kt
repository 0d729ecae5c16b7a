/*
 * Declares the suspend Retrofit call that fetches widget permissions for the current login.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.widgetandroid.model.Permissions
import retrofit2.Response
import retrofit2.http.GET

interface WidgetService {

    @GET("v1/login/widget/permissao")
    suspend fun getWidgetPermission(
    ): Response<Permissions>

}
