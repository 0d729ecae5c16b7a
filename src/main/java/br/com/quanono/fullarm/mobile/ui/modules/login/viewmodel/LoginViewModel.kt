/*
 * Backs the login screen by splitting a phone number into its national number and country code,
 * requesting a login code, and receiving the SMS that carries it. The ViewModel implements
 * SmsRetrieverBroadcast.Listener, and the lazily built smsRetriever points back to it. Text it
 * receives goes through onTextReceived into codigoConfirmacao, which the screen observes.
 * startSmsRetriever starts the Play services SMS Retriever client, and clearSmsCode resets the
 * code to an empty string.
 */
package br.com.quanono.fullarm.mobile.ui.modules.login.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.quanono.fullarm.mobile.api.retrofit.client.LoginWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.WebClientCallback
import br.com.quanono.fullarm.mobile.broadcast.SmsRetrieverBroadcast
import br.com.quanono.fullarm.mobile.modelo.login.CodigoConfirmacao
import br.com.quanono.fullarm.mobile.modelo.login.NumeroLogin
import br.com.quanono.fullarm.mobile.resource.Resource
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class LoginViewModel (
    private val loginWebClient: LoginWebClient,
    private val app: Application
) : ViewModel(), SmsRetrieverBroadcast.Listener {

    val loading = MediatorLiveData<Boolean>()

    /**
     * The mutable backing value stays private, and the screen only sees it through the read-only
     * codigoConfirmacao.
     */
    private var _codigoConfirmacao = MutableLiveData<String>()
    val codigoConfirmacao : LiveData<String> = _codigoConfirmacao

    /**
     * This reads the web client's flag on every call, so it reflects the client's current value.
     */
    fun getCadastrarNumero() : Boolean = loginWebClient.registerNumberOptionAvailable

    /**
     * The receiver is created on first access, with this ViewModel set as its listener so received
     * text reaches onTextReceived.
     */
    val smsRetriever : SmsRetrieverBroadcast by lazy {
        SmsRetrieverBroadcast().apply { listener = this@LoginViewModel }
    }

    fun solicitaCodigo(ddi: String, numero: String): MediatorLiveData<Resource<CodigoConfirmacao>> {
        setLoading(true)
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

    @Throws(NumberParseException::class)
    fun trataNumero(id: String): NumeroLogin {
        val phoneUtil = PhoneNumberUtil.getInstance()
        // The default locale's country is the region used for numbers written without a leading
        // plus sign. A number that cannot be parsed throws NumberParseException, which is declared
        // above for Java callers.
        val phone = phoneUtil.parse(id, Locale.getDefault().country)
        // nationalNumber is a Long, so toString gives only digits with no formatting. countryCode
        // becomes a plain number such as "55".
        return NumeroLogin(
            phone.nationalNumber.toString(),
            phone.countryCode.toString()
        )
    }

    fun startSmsRetriever() {
        SmsRetriever.getClient(app.applicationContext).startSmsRetriever()
    }

    fun clearSmsCode() {
        // An empty string, not null, keeps observers receiving a String when the code is cleared.
        _codigoConfirmacao.value = ""
    }

    // The confirmation code is the first 5 characters of the received SMS
    override fun onTextReceived(text: String) {
        // For example, "12345 is your code" yields "12345". Text shorter than five characters is
        // kept whole.
        _codigoConfirmacao.value = text.take(5)
    }

}
