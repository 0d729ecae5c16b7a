/*
 * Drives the sign-up screen by checking the four input fields of the binding, registering a user
 * and phone number, and requesting a login code through the web client. Each network method
 * returns a new MediatorLiveData right away, and the callback later fills it with a Resource
 * holding either the data or the error text. The shared loading LiveData lets the screen show
 * progress while a request runs. setLoading and the callbacks use setValue, which LiveData only
 * allows on the main thread.
 */
package br.com.quanono.fullarm.mobile.ui.modules.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.client.LoginWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.WebClientCallback
import br.com.quanono.fullarm.mobile.databinding.FragmentCadastrarLoginBinding
import br.com.quanono.fullarm.mobile.modelo.login.CodigoConfirmacao
import br.com.quanono.fullarm.mobile.resource.Resource

class CadastrarLoginViewModel(
    private val loginWebClient: LoginWebClient
) : ViewModel() {

    /**
     * This progress flag is shared by both requests. cadastraNumero sets it true, and it is set
     * false in every failure callback and when the code request succeeds.
     */
    val loading = MediatorLiveData<Boolean>()

    /**
     * The LiveData is returned before the request finishes, so the caller must observe it to get
     * the outcome. On success it carries dado, and on failure it carries the error message passed
     * to quandoFalha.
     */
    fun cadastraNumero(usuario: String, senha: String, ddi: String, numero: String): LiveData<Resource<Void>> {
        val data = MediatorLiveData<Resource<Void>>()
        setLoading(true)
        loginWebClient.registerNumber(usuario, senha, ddi, numero, object : WebClientCallback<Void> {
            override fun quandoSucesso(sucesso: Void?) {
                // The body type is Void, so dado holds no value here. The Resource is built with
                // dado instead of erro only to mark success.
                data.value = Resource(dado = sucesso)
            }

            override fun quandoFalha(falha: String?) {
                setLoading(false)
                data.value = Resource(erro = falha)
            }
        })
        return data
    }

    /**
     * This method clears loading on either outcome but never sets it to true itself.
     */
    fun solicitaCodigo(ddi: String, numero: String): LiveData<Resource<CodigoConfirmacao>> {
        val mediador = MediatorLiveData<Resource<CodigoConfirmacao>>()
        loginWebClient.getLoginCode(ddi, numero, object : WebClientCallback<CodigoConfirmacao> {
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

    fun setLoading(visible: Boolean) {
        loading.value = visible
    }

    /**
     * Every field is checked rather than stopping at the first empty one, so all missing fields
     * are marked in a single pass. For example, if only the user field is empty, only that layout
     * shows an error and the result is false. A field holding only spaces is not empty, so it
     * counts as filled.
     */
    fun camposPreenchidos(binding: FragmentCadastrarLoginBinding): Boolean {
        var valido = true
        with(binding) {
            fragmentCadastrarLoginCelularInputLayout.apply {
                if (celularEmTexto(binding).isEmpty()) {
                    error = context.getString(R.string.campo_obrigatorio_numero_do_celular)
                    valido = false
                } else {
                    // Disabling the error clears any message left from an earlier failed check.
                    isErrorEnabled = false
                }
            }

            fragmentCadastrarLoginDdiInputLayout.apply {
                if (ddiEmTexto(binding).isEmpty()) {
                    // The blank error puts the DDI field into its error state without showing
                    // message text.
                    error = " "
                    valido = false
                } else {
                    isErrorEnabled = false
                }
            }

            fragmentCadastrarLoginSenhaInputLayout.apply {
                if (senhaEmTexto(binding).isEmpty()) {
                    error = context.getString(R.string.campo_obrigatorio_senha)
                    valido = false
                } else {
                    isErrorEnabled = false
                }
            }

            fragmentCadastrarLoginUsuarioInputLayout.apply {
                if (usuarioEmTexto(binding).isEmpty()) {
                    error = context.getString(R.string.campo_obrigatorio_usuario)
                    valido = false
                } else {
                    isErrorEnabled = false
                }
            }
        }
        return valido
    }

    /**
     * The string template turns the field's current Editable into a separate String.
     */
    fun senhaEmTexto(view: FragmentCadastrarLoginBinding): String = "${view.fragmentCadastrarLoginSenhaInputText.text}"


    fun usuarioEmTexto(view: FragmentCadastrarLoginBinding): String = "${view.fragmentCadastrarLoginUsuarioInputText.text}"


    fun celularEmTexto(view: FragmentCadastrarLoginBinding): String = "${view.fragmentCadastrarLoginCelularInputText.text}"

    fun ddiEmTexto(view: FragmentCadastrarLoginBinding): String = "${view.fragmentCadastrarLoginDdiInputText.text}"

}
