/*
 * Maps a web client response's status and error body to an ErrorState for the view. The body is
 * read as JSON with an "erros" object whose values are messages, and the last of these becomes the
 * message passed to most states. A FORBIDDEN body is also checked separately to detect a blocked
 * system.
 */
package br.com.quanono.fullarm.mobile.api.helper

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.resource.ErrorState
import org.json.JSONObject
import org.koin.core.component.KoinComponent

class RequestErrorUtilImpl(
    private val preferences: PreferencesRepository
) : RequestErrorUtil, KoinComponent {


    override fun <T> getViewErrorStateByResponse(response: RespostaWebClient2<T>): ErrorState {
        // Example: the body {"erros":{"a":"x","b":"y"}} gives [x, y] in the order keys() returns,
        // so message is y; a body that is not JSON gives an empty list and a null message.
        val jlist = response.message?.parseJsonError()
        val message = if (jlist?.size ?: 0 > 0) jlist?.last() else null
        return when (response.status) {
            RespostaWebClient2.Status.SUCCESS, RespostaWebClient2.Status.BAD, RespostaWebClient2.Status.SERVER,
            RespostaWebClient2.Status.METHODNOTALLOWED,
            RespostaWebClient2.Status.DESELIALIZE, RespostaWebClient2.Status.UNDETERMINED, null ->
                ErrorState.UnexpectedErrorState(message)
            // When the preferences flag hasUnexpectedAuthError is set, the result is
            // CouldNotAuthErrorState with no message; otherwise the parsed message goes into
            // AuthorizationErrorState.
            RespostaWebClient2.Status.UNAUTHORIZED -> if (preferences.hasUnexpectedAuthError) ErrorState.CouldNotAuthErrorState else ErrorState.AuthorizationErrorState(
                message)
            RespostaWebClient2.Status.FORBIDDEN -> {
                try {
                    val errorMessage = response.message
                    // A missing "erros" or "sistema" key throws, which is caught, and the branch
                    // then falls through to AccessDeniedErrorState.
                    if (errorMessage != null && JSONObject(errorMessage).getJSONObject("erros")["sistema"] == "Forbidden") {
                        return ErrorState.BlockedSystemErrorState
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return ErrorState.AccessDeniedErrorState()
            }
            RespostaWebClient2.Status.NOTFOUND ->
                if (response.message != null) ErrorState.NotFoundErrorState(message) else ErrorState.NotFoundErrorState()
            RespostaWebClient2.Status.CONNECTIONERROR -> ErrorState.InternetConnectionErrorState
            RespostaWebClient2.Status.CONFLICT -> ErrorState.ConflictErrorState(message)
        }
    }

    private fun String.parseJsonError(): List<String> {
        return try {
            val json = JSONObject(this).getJSONObject("erros")
            json.keys().asSequence().map {
                json.getString(it)
            }.toList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
