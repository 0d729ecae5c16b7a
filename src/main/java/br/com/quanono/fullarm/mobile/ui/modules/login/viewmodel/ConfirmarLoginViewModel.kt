/*
 * Backs the code-confirmation screen by resending the code for an id and confirming the code typed
 * for a DDI and number. On a successful confirmation, the returned user and token are saved in
 * preferencias before the result LiveData is set. Observers that react to success can therefore
 * already read the stored session. Each call returns a new LiveData, and loading is set true
 * before the request and false on both outcomes.
 */
package br.com.quanono.fullarm.mobile.ui.modules.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.LoginWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.WebClientCallback
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.TokenAndUser
import br.com.quanono.fullarm.mobile.modelo.login.CodigoConfirmacao
import br.com.quanono.fullarm.mobile.resource.Resource

/**
 * When no client is passed, the default argument builds a new LoginWebClient.
 */
class ConfirmarLoginViewModel(
    val preferencias: PreferencesRepository,
    val loginWebClient: LoginWebClient = LoginWebClient()
) : ViewModel() {

    val loading = MediatorLiveData<Boolean>()

    fun reenviaCodigo(id: Long): LiveData<Resource<CodigoConfirmacao>> {
        val mediador = MediatorLiveData<Resource<CodigoConfirmacao>>()
        setLoading(true)
        loginWebClient.resendCode(id, object : WebClientCallback<CodigoConfirmacao> {
            override fun quandoSucesso(codigo: CodigoConfirmacao?) {
                setLoading(false)
                mediador.value = Resource(dado = codigo)
            }

            override fun quandoFalha(falha: String?) {
                setLoading(false)
                mediador.value = Resource(erro = falha)
            }
        })
        return mediador
    }

    /**
     * The web client yields a TokenAndUser, but the returned LiveData is typed Void. Callers only
     * learn whether it succeeded or the error text, and the session data goes to preferencias
     * instead.
     */
    fun confirmaCodigo(ddi: String, numero: String, codigo: String): LiveData<Resource<Void>> {
        val mediador = MediatorLiveData<Resource<Void>>()
        setLoading(true)
        loginWebClient.confirmCode(ddi, numero, codigo, object : WebClientCallback<TokenAndUser> {
            override fun quandoSucesso(tokenAndUser: TokenAndUser?) {
                setLoading(false)
                // Each part is saved only if it is present, so a response without a user still
                // stores the token.
                tokenAndUser?.user?.let { preferencias.salvaUsuario(it) }
                tokenAndUser?.token?.let { preferencias.salvaToken(it) }
                // An empty Resource signals success to the observer.
                mediador.value = Resource()
            }

            override fun quandoFalha(falha: String?) {
                setLoading(false)
                mediador.value = Resource(erro = falha)
            }
        })
        return mediador
    }

    fun setLoading(visible: Boolean) {
        loading.value = visible
    }

}
