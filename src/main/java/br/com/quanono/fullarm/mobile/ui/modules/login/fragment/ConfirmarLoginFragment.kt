/*
 * Drives the login confirmation screen: it shows the saved phone number, takes a confirmation code
 * typed by the user or filled in from an SMS, checks it against the code held in `codigo`, and
 * asks the view model to confirm it before opening the main activity. The first `codigo` comes
 * from the navigation arguments and is replaced whenever a resend succeeds, so validation, the
 * resend deadline and the phone-number fallback all read that one shared field. The SMS receiver
 * belongs to the activity-scoped LoginViewModel; it is registered in onViewCreated and
 * unregistered in onDestroy. A resend asked for before the server-given deadline disables the
 * resend link and runs a countdown until it opens again.
 */
package br.com.quanono.fullarm.mobile.ui.modules.login.fragment

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.dispositivo.AreaPreferences
import br.com.quanono.fullarm.mobile.databinding.FragmentConfirmarLoginBinding
import br.com.quanono.fullarm.mobile.extension.colocaUnderline
import br.com.quanono.fullarm.mobile.extension.esconderTeclado
import br.com.quanono.fullarm.mobile.extension.haveActiveInternetAccess
import br.com.quanono.fullarm.mobile.extension.isAfterNow
import br.com.quanono.fullarm.mobile.extension.mostraDialog
import br.com.quanono.fullarm.mobile.extension.toDate
import br.com.quanono.fullarm.mobile.helper.LocalHelper
import br.com.quanono.fullarm.mobile.modelo.login.CodigoConfirmacao
import br.com.quanono.fullarm.mobile.ui.modules.login.viewmodel.ConfirmarLoginViewModel
import br.com.quanono.fullarm.mobile.ui.modules.login.viewmodel.LoginViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class ConfirmarLoginFragment : Fragment(), View.OnClickListener {

    private var _binding: FragmentConfirmarLoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val argumentos by navArgs<ConfirmarLoginFragmentArgs>()
    private val viewModel by viewModel<ConfirmarLoginViewModel>()
    /**
     * Scoped to the activity, so the SMS retriever and the received code are shared with the
     * activity rather than tied to this fragment.
     */
    private val loginViewModel by activityViewModel<LoginViewModel>()
    /**
     * Resolved on first read; it stays null if the fragment has no context at that moment, and the
     * dialog is then skipped.
     */
    private val erroConfirmacaoPadrao by lazy { context?.getString(R.string.mensagem_de_erro_padrao) }
    private val erroReenviarPadrao by lazy { context?.getString(R.string.mensagem_de_erro_padrao) }

    /**
     * Holds the code, id, phone number and next-resend time that validation and resending rely on.
     */
    private var codigo: CodigoConfirmacao? = null
    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmarLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        iniciarReceptorSms()

        // The null check keeps a code from a successful resend when the view is rebuilt while the
        // fragment instance survives, instead of falling back to the argument.
        if (codigo == null) codigo = argumentos.codigoConfirmacao

        preencheTextViews()
        configuraBotoes()

        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
    }

    private fun iniciarReceptorSms() {
        loginViewModel.startSmsRetriever()
        // Each delivered code fills the field and taps the send button in code, so it goes through
        // the same validation as a typed code; any exception is logged instead of crashing.
        loginViewModel.codigoConfirmacao.observe(viewLifecycleOwner) { smsMessage ->
            try {
                binding.fragmentConfirmarLoginCodigoEditText.setText(smsMessage)
                binding.fragmentConfirmarLoginEnviarButton.performClick()
            } catch (e: Exception) {
                Log.e(TAG, "smsMessage: ", e)
            }
        }
        val intent = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        try {
            // From Android 13 a runtime-registered receiver must declare an export flag;
            // SEND_PERMISSION limits broadcasts to senders that hold that permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.let {
                    it.registerReceiver(
                        loginViewModel.smsRetriever, intent,
                        SmsRetriever.SEND_PERMISSION, null,
                        Context.RECEIVER_EXPORTED
                    )
                }
            } else {
                activity?.registerReceiver(
                    loginViewModel.smsRetriever, intent,
                    SmsRetriever.SEND_PERMISSION, null
                )
            }
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "smsRetriever: ", e)
        }
    }

    private fun preencheTextViews() {
        binding.fragmentConfirmarLoginReenviarTextView.colocaUnderline()
        binding.fragmentConfirmarLoginVersaoTextView.text = getString(R.string.versao, "2.23.1")
        preencheNumeroDoCelular()
    }

    private fun configuraBotoes() {
        binding.fragmentConfirmarLoginEnviarButton.setOnClickListener(this)
        binding.fragmentConfirmarLoginReenviarTextView.setOnClickListener(this)
        binding.fragmentConfirmarLoginBotaoVoltar.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.fragment_confirmar_login_enviar_button -> {
                activity?.esconderTeclado()
                botaoConfirmar()
            }
            R.id.fragment_confirmar_login_reenviar_textView -> {
                activity?.esconderTeclado()
                solicitarCodigoNovamente()
            }
            R.id.fragment_confirmar_login_botao_voltar -> {
                activity?.onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The code LiveData outlives this view, and LiveData replays its last value to new
        // observers, so the stored SMS code is cleared here.
        loginViewModel.clearSmsCode()
    }

    private fun botaoConfirmar() {
        if (estaValidadoParaConfirmarNaApi()) {
            confirmarLogin()
        }
    }

    /**
     * Requires `codigo` to be set, which onViewCreated ensures. An empty field sets an error on
     * the input; a mismatch such as typed "1234" against stored "1243" shows a dialog and returns
     * false.
     */
    fun estaValidadoParaConfirmarNaApi(): Boolean {
        if (codigoDigitado().isEmpty()) {
            binding.fragmentConfirmarLoginCodigoEditText.error =
                context?.getString(R.string.campo_obrigatorio_codigo_confirmacao)
            return false
        }

        if (codigo!!.codigo != codigoDigitado()) {
            context?.getString(R.string.codigo_digitado_invalido)?.let {
                mostraDialog(it)
            }
            return false
        }

        return true
    }

    private fun solicitarCodigoNovamente() {
        // If the deadline text does not parse to a date, the tap does nothing.
        val prazo = codigo!!.dataDoProximoReenvio.toDate()
        prazo?.let {
            if (it.isAfterNow()) {
                erroReenvioExcedido()
            } else {
                reenviarCodigo()
            }
        }
    }

    /**
     * Cancels the countdown and unregisters the receiver added in iniciarReceptorSms;
     * unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * logged.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        try {
            activity?.unregisterReceiver(loginViewModel.smsRetriever)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "onDestroy: smsRetriever", e)
        }
        super.onDestroy()
    }

    /**
     * Created with the fragment, before onViewCreated attaches it to the view lifecycle.
     */
    private val loadingObserver = Observer<Boolean> { loading ->
        if (loading) {
            binding.fragmentConfirmarLoginLoadingView.visibility = View.VISIBLE
        } else {
            binding.fragmentConfirmarLoginLoadingView.visibility = View.GONE
        }
    }

    private fun preencheNumeroDoCelular() {
        val preferences = AreaPreferences(context)
        val ddi = preferences.ddiSalvo
        val numero = preferences.numeroSalvo
        // With ddi "55" and number "11999999999" this shows "+55  11999999999", with two spaces
        // between the parts.
        val textoFormatado = "+$ddi  $numero"
        binding.fragmentConfirmarLoginNumeroTextView.text = textoFormatado
    }

    override fun onResume() {
        super.onResume()
        // Moves focus to the root layout each time the screen resumes.
        binding.fragmentConfirmarLoginLayout.requestFocus()
    }

    private fun reenviarCodigo() {
        // On error the order is: no internet gives the offline dialog, an empty message gives the
        // default one, otherwise the server message is shown. On success `codigo` is replaced, so
        // later checks use the new code and the new resend deadline.
        viewModel.reenviaCodigo(codigo!!.id).observe(viewLifecycleOwner) { recurso ->
            val erro = recurso.erro
            if (erro != null) {
                context?.let {
                    if (!it.haveActiveInternetAccess()) {
                        mostraDialog(getString(R.string.mensagem_sem_internet))
                        return@observe
                    }
                }

                if (erro.isEmpty()) {
                    erroReenviarPadrao?.let { mensagem ->
                        mostraDialog(mensagem)
                    }
                    return@observe
                } else {
                    mostraDialog(erro)
                }
            }

            recurso.dado?.let { codigoConfirmacao ->
                codigo = codigoConfirmacao
                getString(R.string.codigo_reenviado_successo).let { mostraDialog(it) }
            }

        }
    }

    private fun erroReenvioExcedido() {
        binding.fragmentConfirmarLoginReenviarTextView.isEnabled = false
        codigo?.dataDoProximoReenvio?.let {
            val dateReenvio = it.toDate()
            if (dateReenvio != null) {
                // The countdown runs for whatever time is left until the deadline, ticking once a
                // second; for example, a deadline 90,500 ms away gives about 90 ticks.
                val tempoEmMillis = dateReenvio.time - System.currentTimeMillis()
                countDownTimer = object : CountDownTimer(tempoEmMillis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // 3,725,000 ms gives 3725 s, shown as "1:02:05"; 125,000 ms gives 125 s,
                        // shown as "02:05" because the hour part is dropped when it is zero.
                        val segundos = millisUntilFinished / 1000
                        val horas = segundos / 3600
                        val minutos = ((segundos % 3600) / 60)
                        val segundosRestantes = (segundos % 60)

                        val tempoFormatado = if (horas > 0) {
                            String.format(Locale.getDefault(), "%d:%02d:%02d", horas, minutos, segundosRestantes)
                        } else {
                            String.format(Locale.getDefault(), "%02d:%02d", minutos, segundosRestantes)
                        }
                        binding.fragmentConfirmarLoginTentativasTextView.text = getString(R.string.tentativas_excedidas_aguarde_, tempoFormatado)
                    }

                    // When time runs out the message is cleared and the resend link is enabled
                    // again.
                    override fun onFinish() {
                        binding.fragmentConfirmarLoginTentativasTextView.text = ""
                        binding.fragmentConfirmarLoginReenviarTextView.isEnabled = true
                    }
                }
                countDownTimer?.start()
            }
        }
    }

    private fun confirmarLogin() {
        val preferences = AreaPreferences(context)
        val ddi = preferences.ddiSalvo
        // If no number was saved, the DDI prefix is cut from the full number: "5511999999999" with
        // DDI "55" gives "11999999999". This relies on `ddi` being non-null.
        val numero = preferences.numeroSalvo ?: run { codigo!!.numero.substring(ddi.length)  }

        viewModel.confirmaCodigo(
            ddi, numero, codigoDigitado()
        ).observe(viewLifecycleOwner) { recurso ->
            val errorMsg = recurso.erro
            if (errorMsg != null) {
                if (errorMsg.isEmpty()) {
                    erroConfirmacaoPadrao?.let { mensagem ->
                        mostraDialog(mensagem)
                    }
                } else {
                    mostraDialog(errorMsg)
                }
            } else {
                // Applies the user's saved language, if any, before the main screen opens.
                viewModel.preferencias.usuario.idioma?.let { LocalHelper.onAttach(context, it) }
                abreTelaInicial()
            }
        }
    }

    /**
     * Finishing the activity keeps the back button from returning to the login flow.
     */
    private fun abreTelaInicial() {
        findNavController().navigate(ConfirmarLoginFragmentDirections.acaoConfirmarLoginParaMainActivity())
        activity?.finish()
    }

    private fun codigoDigitado(): String {
        // Turns the field's Editable into a plain String, so it can be compared with the stored
        // code and sent to the view model.
        return "${binding.fragmentConfirmarLoginCodigoEditText.text}"
    }

    companion object {

        private const val TAG = "ConfirmarLoginFragment"

    }
}
