/*
 * Runs a phone-number login screen. When the view state is restored it asks the Play services
 * identity API for a phone number hint, puts the chosen number in the number field and saves its
 * DDI. On creation and on each resume it reads the saved DDI from AreaPreferences into the DDI
 * field. Tapping the advance button hides the keyboard and checks the number. It then saves the
 * DDI, asks the activity-scoped LoginViewModel for a confirmation code and registers the view
 * model's SMS receiver. The observed result either opens the confirmation screen or shows a
 * dialog. The binding exists only between onCreateView and onDestroyView, so every binding access
 * must fall inside that window.
 */
package br.com.quanono.fullarm.mobile.ui.modules.login.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.dispositivo.AreaPreferences
import br.com.quanono.fullarm.mobile.databinding.FragmentLoginBinding
import br.com.quanono.fullarm.mobile.extension.esconderTeclado
import br.com.quanono.fullarm.mobile.extension.haveActiveInternetAccess
import br.com.quanono.fullarm.mobile.extension.mostraDialog
import br.com.quanono.fullarm.mobile.extension.colocaUnderline
import br.com.quanono.fullarm.mobile.modelo.login.CodigoConfirmacao
import br.com.quanono.fullarm.mobile.ui.modules.login.viewmodel.LoginViewModel

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.phone.SmsRetriever

class LoginFragment : Fragment(), View.OnClickListener {

    private var _binding: FragmentLoginBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, including
     * from late callbacks.
     */
    private val binding: FragmentLoginBinding get() = _binding!!

    /**
     * Registered while the fragment is being constructed, since launchers must be registered
     * before the fragment is created. It is nullable only so that onDestroy can drop it.
     */
    private var resultContractNumberCallback: ActivityResultLauncher<IntentSenderRequest>? =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            try {
                // A cancelled or dismissed picker leaves both fields untouched.
                if (result.resultCode == Activity.RESULT_OK) {
                    val phoneNumber = Identity.getSignInClient(requireContext())
                        .getPhoneNumberFromIntent(result.data)
                    // trataNumero splits the hint into ddi and numero. Only numero goes into the
                    // number field. The ddi is written to preferences, and the next onResume reads
                    // it back into the DDI field.
                    val login = viewModel.trataNumero(phoneNumber)
                    binding.loginNumeroInputText.setText(login.numero)
                    areaPreferences.salvaDDI(login.ddi)
                }
            } catch (e: Exception) {
                // Errors from parsing, from a missing context or from a null binding are logged
                // here and never rethrown.
                Log.e(TAG, "resultContractNumberCallback: ", e)
            }
        }
    /**
     * Scoped to the activity, so loading, smsRetriever and getCadastrarNumero are shared with the
     * other fragments of that activity and outlive this fragment.
     */
    private val viewModel by activityViewModel<LoginViewModel>()

    /**
     * Lazy, so the context is read on first use; that first use must come after the fragment is
     * attached.
     */
    private val areaPreferences: AreaPreferences by lazy { AreaPreferences(context) }
    /**
     * Null if the fragment is detached at first access; the empty-error branch then shows no
     * dialog.
     */
    private val erroSolicitacaoPadrao by lazy {
        context?.getString(R.string.falha_conexao_com_servidor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners and the loading observer are set up after the text fields are filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preencheTextViews()
        preencheAutomaticamenteDDI()
        configuraClicks()
        configuraLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is cleared to stop
        // holding the destroyed view.
        _binding = null
    }

    private fun configuraLoading() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                binding.fragmentLoginLoadingView.visibility = View.VISIBLE
            } else {
                binding.fragmentLoginLoadingView.visibility = View.GONE
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so the hint picker
        // can be requested again each time.
        buscaNumeroDeCelular()
    }

    // Asks Play services for the device phone number hint and shows the picker
    private fun buscaNumeroDeCelular() {
        try {
            Identity.getSignInClient(requireContext())
                .getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest.builder().build())
                .addOnSuccessListener { result ->
                    val request = IntentSenderRequest.Builder(result).build()
                    // Skipped once onDestroy has cleared the launcher.
                    resultContractNumberCallback?.launch(request)
                }
                .addOnFailureListener {
                    Log.e(TAG, "buscaNumeroDeCelular: ", it)
                }
        } catch (e: ActivityNotFoundException) {
            // Only a synchronous ActivityNotFoundException is caught here; task failures reach the
            // failure listener.
            Log.e(TAG, "buscaNumeroDeCelular: ", e)
        }
    }

    private fun preencheAutomaticamenteDDI() {
        preencheEditTextComDDI()
    }

    private fun preencheTextViews() {
        binding.fragmentLoginVersaoTextView.text =
            getString(
                R.string.versao,
                "2.23.1"
            )
        binding.fragmentLoginDescobrirDdiTextView.colocaUnderline()
    }

    private fun preencheEditTextComDDI() {
        val ddi = areaPreferences.ddiSalvo
        binding.fragmentLoginDdiInputText.setText(ddi)
    }

    private fun habilitaNavegacaoParaListaDeDDIs(habilita: Boolean) {
        // Disabled while the country list is opening to block a second navigation; onResume
        // enables it again.
        binding.fragmentLoginDescobrirDdiTextView.isEnabled = habilita
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.fragment_login_avancar_button -> {
                activity?.esconderTeclado()
                // Only the number field is checked; an empty DDI still goes ahead.
                if (camposEstaoPreenchidos()) {
                    salvaDDI()
                    tentaLogar()
                    // Runs right after the code request is sent, so the receiver is listening for
                    // the SMS it triggers.
                    startSmsRetriver()
                }
            }
        }
    }

    private fun startSmsRetriver() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        try {
            viewModel.startSmsRetriever()
            // API 33 and newer require an export flag. The receiver is exported because the
            // broadcast comes from Play services, and SEND_PERMISSION limits which apps can send
            // it.
            if (Build.VERSION.SDK_INT >= 33) {
                activity?.registerReceiver(
                    viewModel.smsRetriever,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                activity?.registerReceiver(
                    viewModel.smsRetriever,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null
                )
            }
        } catch (e: IllegalArgumentException) {
            // Registration errors are printed and the login flow carries on.
            e.printStackTrace()
        }
    }

    private fun tentaLogar() {
        // Each tap creates and observes a new LiveData bound to the view lifecycle.
        viewModel.solicitaCodigo(
            binding.fragmentLoginDdiInputText.text.toString(),
            binding.loginNumeroInputText.text.toString()
        ).observe(viewLifecycleOwner) { resource ->
            resource.dado?.let { codigo ->
                areaPreferences.salvaNumero(numeroEmTexto())
                abreTelaDeConfirmacao(codigo)
            }
            resource.erro?.let { erro ->
                context?.let {
                    // Connectivity is checked first; when offline only the no-internet message is
                    // shown and the other branches are skipped.
                    if (it.haveActiveInternetAccess().not()) {
                        mostraDialog(getString(R.string.mensagem_sem_internet))
                        return@observe
                    }
                }
                // Example: an empty error shows the default server message; a non-empty error with
                // getCadastrarNumero true offers to register "DDI number"; otherwise the error
                // text is shown as is.
                if (erro.isEmpty()) {
                    erroSolicitacaoPadrao?.let { mensagem -> mostraDialog(mensagem) }
                } else if (viewModel.getCadastrarNumero()) {
                    mostraDialog(
                        mensagem = getString(
                            R.string.erro_numero_nao_cadastrado,
                            "${binding.fragmentLoginDdiInputText.text} ${binding.loginNumeroInputText.text}"
                        ),
                        botaoAfirmativo = getString(R.string.registrar_novo_numero),
                        botaoCancelar = getString(R.string.corrigir),
                        acaoAfirmativa = { abreTelaDeVincularNumero() }
                    )
                } else {
                    mostraDialog(erro)
                }
            }
        }
    }

    private fun salvaDDI() {
        val ddi = binding.fragmentLoginDdiInputText.text.toString()
        areaPreferences.salvaDDI(ddi)
    }

    internal fun abreTelaDeVincularNumero() {
        val directions = LoginFragmentDirections.acaoLoginParaCadastrarLogin(
            numeroEmTexto()
        )
        findNavController().navigate(directions)
    }

    private fun abreTelaDeConfirmacao(codigo: CodigoConfirmacao) {
        val directions = LoginFragmentDirections.acaoLoginParaConfirmarLogin(codigo)
        findNavController().navigate(directions)
    }

    private fun configuraClicks() {
        binding.fragmentLoginAvancarButton.setOnClickListener(this)
        binding.fragmentLoginDescobrirDdiTextView.setOnClickListener {
            abreListaDeDDIs()
        }
    }

    private fun abreListaDeDDIs() {
        val directions = LoginFragmentDirections.acaoLoginParaListaPaises()
        findNavController().navigate(directions)
        // Disabled after navigate so a quick second tap cannot push the country list twice.
        habilitaNavegacaoParaListaDeDDIs(false)
    }

    private fun camposEstaoPreenchidos(): Boolean {
        var preenchidos = true
        // Setting error turns the error display on; isErrorEnabled = false clears a message left
        // by an earlier failed check.
        binding.fragmentLoginNumeroInputLayout.apply {
            if (numeroEmTexto().isEmpty()) {
                error = getString(R.string.campo_obrigatorio_numero_do_celular)
                preenchidos = false
            } else {
                isErrorEnabled = false
            }
        }
        return preenchidos
    }


    override fun onResume() {
        super.onResume()
        // Rereads the saved DDI on each resume, so a DDI saved while the screen was away shows up.
        preencheEditTextComDDI()
        habilitaNavegacaoParaListaDeDDIs(true)
        // Moves focus to the layout so that no input field takes it on resume.
        binding.fragmentLoginLayout.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only here, when the fragment itself is destroyed, not when its view is.
        resultContractNumberCallback = null
    }

    private fun numeroEmTexto() = binding.loginNumeroInputText.text.toString()

    companion object {
        private const val TAG = "LoginFragment"
    }
}
