/*
 * Declares how a web response is turned into an error state for the view.
 */
package br.com.quanono.fullarm.mobile.api.helper

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.resource.ErrorState

interface RequestErrorUtil {
    fun <T> getViewErrorStateByResponse(response: RespostaWebClient2<T>): ErrorState
}
