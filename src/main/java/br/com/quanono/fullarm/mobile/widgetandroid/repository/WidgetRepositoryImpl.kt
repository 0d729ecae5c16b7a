/*
 * Implements WidgetRepository by handing the permission request straight to the injected
 * WidgetWebClient, so its result reaches callers unchanged, with no caching, mapping or error
 * handling added here.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.repository

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.api.retrofit.client.WidgetWebClient
import br.com.quanono.fullarm.mobile.widgetandroid.model.Permissions

class WidgetRepositoryImpl(
    private val widgetWebClient: WidgetWebClient
) : WidgetRepository {
    override suspend fun getWidgetPermission(): RespostaWebClient2<out Permissions> {
        return widgetWebClient.getWidgetPermission()
    }
}
