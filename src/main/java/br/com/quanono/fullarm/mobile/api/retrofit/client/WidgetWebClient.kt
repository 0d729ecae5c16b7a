/*
 * Fetches the widget permissions through WidgetService, whose proxy is built lazily from the
 * Koin-provided RetrofitClient with its Auth client. The result comes back wrapped by safeApiCall
 * from NewBaseClient.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.WidgetService
import br.com.quanono.fullarm.mobile.widgetandroid.model.Permissions

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class WidgetWebClient :NewBaseClient(), KoinComponent  {

    private val service: WidgetService by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth).create(WidgetService::class.java)
    }

    suspend fun getWidgetPermission(): RespostaWebClient2<Permissions>{
      return safeApiCall { service.getWidgetPermission() }
    }
}
