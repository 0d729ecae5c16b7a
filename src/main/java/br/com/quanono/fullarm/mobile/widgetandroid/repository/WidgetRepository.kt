/*
 * Declares one suspending call that fetches widget permissions wrapped in RespostaWebClient2 for
 * callers to unpack.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.repository

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.widgetandroid.model.Permissions

interface WidgetRepository {
    suspend fun getWidgetPermission(): RespostaWebClient2<out Permissions>
}
