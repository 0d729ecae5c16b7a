/*
 * Runs the login flow calls (code request, number registration, code confirmation, resend and
 * token refresh) on a NoAuth Retrofit service built lazily from Koin. The callback-style methods
 * go through makeRequest, which turns each response into quandoSucesso or quandoFalha. updateToken
 * instead suspends inside safeApiCall. Failed non-5xx responses with a body also update
 * registerNumberOptionAvailable, shared mutable state that keeps the value from the most recent
 * such failure.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.TokenAndUser
import br.com.quanono.fullarm.mobile.api.retrofit.service.LoginService
import br.com.quanono.fullarm.mobile.extrator.AvisosDeLogin
import br.com.quanono.fullarm.mobile.modelo.login.CodigoConfirmacao
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginWebClient: NewBaseClient(), KoinComponent {
    val service: LoginService by lazy {
        get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.NoAuth)
            .create(LoginService::class.java)
    }
    private val loginWarnings: AvisosDeLogin = AvisosDeLogin()
    var registerNumberOptionAvailable: Boolean = true

    /**
     * On success, body() is passed to quandoSucesso and can be null. Server errors (500 to 599),
     * network failures and error responses without a body all produce quandoFalha with an empty
     * string.
     */
    private fun <T> makeRequest(call: Call<T>, callback: WebClientCallback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    callback.quandoSucesso(response.body())
                }
                else {
                    when(response.code()) {
                        in 500..599 -> callback.quandoFalha("")
                        else -> {
                            // The error body is read only once into it, because the response body
                            // stream can be consumed only once. That one value is reused for both
                            // the flag check and pegaMensagem. The flag is set before the callback
                            // runs, so the callback sees the updated value.
                            response.errorBody()?.string()?.let {
                                validateNumberLinkButton(it)
                                callback.quandoFalha(loginWarnings.pegaMensagem(it))
                            } ?: callback.quandoFalha("")
                        }
                    }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.quandoFalha("")
            }

        })

    }

    /**
     * Verifica se o botão para vincular o número de celular
     * deve ser mostrado para o usuário
     * */
    private fun validateNumberLinkButton(response: String) {
        // The flag is reset to true first, so the result reflects only this response. For example,
        // {"erros":{"mobile":"x"}} gives false and {"erros":{"senha":"x"}} keeps true. A non-JSON
        // body, or an erros value that is not an object, throws and gives false.
        registerNumberOptionAvailable = true

        try {
            val jsonError = JSONObject(response)
            if (jsonError.has("erros")) {
                val JSONMobileErros = jsonError.getJSONObject("erros")
                if (JSONMobileErros.has("mobile")) {
                    registerNumberOptionAvailable = false
                }
            }
        } catch (ignored: Exception) {
            registerNumberOptionAvailable = false
        }

    }

    fun getLoginCode(ddi: String, number: String, callback: WebClientCallback<CodigoConfirmacao>) {
        val req = service.getLoginCode(ddi, number, "66")
        makeRequest(req, callback)
    }

    fun registerNumber(user: String, pass: String, ddi: String, number: String, callback: WebClientCallback<Void>) {
        val req = service.registerNumber(user, pass, ddi, number)
        makeRequest(req, callback)
    }

    fun confirmCode(ddi: String, number: String, code: String, callback: WebClientCallback<TokenAndUser>) {
        val req = service.confirmCode(ddi, number, code)
        makeRequest(req, callback)
    }

    fun resendCode(id: Long?, callback: WebClientCallback<CodigoConfirmacao>) {
        val req = service.resendCode(id, "66")
        makeRequest(req, callback)
    }

    suspend fun updateToken(refreshToken: String): RespostaWebClient2<TokenAndUser> {
        return safeApiCall {
            service.refreshToken2(refreshToken)
        }
    }
}
