/*
 * Registers a new login from the user, password, DDI and mobile fields, then requests a
 * confirmation code and opens the confirmation screen with it. onViewCreated fills the mobile
 * field from the navigation argument, shows the version, wires the clicks and toggles a loading
 * view from the view model's loading flag, while onResume reloads the saved DDI. Advancing runs a
 * chain: camposPreenchidos must pass, then cadastraNumero is observed, and only when its erro is
 * null does solicitaCodigo run. A received code stores the mobile number in AreaPreferences before
 * navigating.
 */
package br.com.quanono.fullarm.mobile.ui.modules.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.dispositivo.AreaPreferences
import br.com.quanono.fullarm.mobile.databinding.FragmentCadastrarLoginBinding
import br.com.quanono.fullarm.mobile.extension.haveActiveInternetAccess
import br.com.quanono.fullarm.mobile.extension.mostraDialog
import br.com.quanono.fullarm.mobile.modelo.login.CodigoConfirmacao
import br.com.quanono.fullarm.mobile.ui.modules.login.viewmodel.CadastrarLoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CadastrarLoginFragment : Fragment(), View.OnClickListener {

    private val areaPreferences by lazy { AreaPreferences(context) }

    private val argumento: CadastrarLoginFragmentArgs by navArgs()

    private val erroSolicitacaoPadrao by lazy {
        context?.getString(R.string.falha_conexao_com_servidor)
    }

    private val erroCadastroPadrao by lazy {
        context?.getString(R.string.falha_conexao_com_servidor)
    }

    private val viewModel: CadastrarLoginViewModel by viewModel()

    /**
     * These getters read the binding on every access, so they are valid only between onCreateView
     * and onDestroyView.
     */
    private val usuario: String get() = viewModel.usuarioEmTexto(binding)

    private val senha: String get() = viewModel.senhaEmTexto(binding)

    private val ddi: String get() = viewModel.ddiEmTexto(binding)

    private val celular: String get() = viewModel.celularEmTexto(binding)

    private var _binding: FragmentCadastrarLoginBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCadastrarLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preencheInputTextDoCelular()
        preencheNumeroDaVersao()
        configuraTodosClicks()
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
    }

    override fun onResume() {
        super.onResume()
        // Reads ddiSalvo on every resume, so a DDI stored while this screen was in the background
        // shows up on return.
        preencheDDI()
        binding.fragmentCadastrarLoginLayout.requestFocus()
        // Re-enables the DDI field that abreListaDeDDIs turned off before leaving.
        habilitaNavegacaoParaListaDeDDIs(true)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.fragment_cadastrar_login_avancar_button -> validarNovoLogin()
            R.id.fragment_cadastrar_login_voltar_button -> activity?.onBackPressed()
        }
    }

    private fun validarNovoLogin() {
        // When the fields are incomplete, nothing is sent and no request starts.
        if (viewModel.camposPreenchidos(binding)) {
            cadastrarNovoLogin()
        }
    }

    private fun preencheNumeroDaVersao() {
        binding.fragmentCadastrarLoginVersaoTextView.text =
            getString(R.string.versao, "2.23.1")
    }

    private fun preencheInputTextDoCelular() {
        binding.fragmentCadastrarLoginCelularInputText.setText(argumento.numeroCelular)
    }

    private fun configuraTodosClicks() {
        binding.fragmentCadastrarLoginAvancarButton.setOnClickListener(this)
        binding.fragmentCadastrarLoginVoltarButton.setOnClickListener(this)

        binding.fragmentCadastrarLoginDdiInputText.setOnClickListener {
            abreListaDeDDIs()
        }
    }

    private fun abreListaDeDDIs() {
        findNavController().navigate(CadastrarLoginFragmentDirections.acaoCadastrarLoginParaListaPaises())
        // Disabled after navigating so further taps cannot open the list again; onResume turns it
        // back on.
        habilitaNavegacaoParaListaDeDDIs(false)
    }

    fun habilitaNavegacaoParaListaDeDDIs(habilita: Boolean) {
        binding.fragmentCadastrarLoginDdiInputLayout.isEnabled = habilita
    }

    private fun cadastrarNovoLogin() {
        val resource = viewModel.cadastraNumero(usuario, senha, ddi, celular)

        // A null erro means success and moves on to requesting the code; any other error first
        // checks connectivity, then shows either the server text or, when it is empty, the default
        // message.
        resource.observe(this) { resource ->
            val erro = resource.erro
            if (erro == null) {
                solicitaCodigoDeConfirmacao()
                return@observe
            }

            // With no context the connectivity check is skipped and the error message is shown
            // directly.
            context?.let {
                if (!it.haveActiveInternetAccess()) {
                    mostraDialog(getString(R.string.mensagem_sem_internet))
                    return@observe
                }
            }

            // For example, erro "" with internet available shows the falha_conexao_com_servidor
            // text instead of a blank dialog.
            if (erro.isEmpty()) {
                erroCadastroPadrao?.let { erro ->
                    mostraDialog(erro)
                }
                return@observe
            }

            mostraDialog(erro)
        }
    }

    private fun solicitaCodigoDeConfirmacao() {
        val resource = viewModel.solicitaCodigo(ddi, celular)
        resource.observe(this) { resource ->
            resource.dado?.let {
                // The number is saved only once a code arrives, not after the registration alone.
                areaPreferences.salvaNumero(celular)
                abreTelaParaConfirmarLogin(it)
            }

            resource.erro?.let {
                if (it.isEmpty()) {
                    erroSolicitacaoPadrao?.let { erro ->
                        mostraDialog(erro)
                    }
                } else {
                    mostraDialog(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept; later binding access
        // would throw.
        _binding = null
    }

    private fun abreTelaParaConfirmarLogin(codigo: CodigoConfirmacao) {
        findNavController().navigate(
            CadastrarLoginFragmentDirections.acaoCadastrarLoginParaConfirmarLogin(codigo)
        )
    }

    private fun preencheDDI() {
        binding.fragmentCadastrarLoginDdiInputText.setText(areaPreferences.ddiSalvo)
    }

    /**
     * Registered with viewLifecycleOwner, so it stops receiving updates once the view is destroyed
     * and never touches a null binding.
     */
    private val loadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) binding.fragmentCadastrarLoginLoadingView.visibility = View.VISIBLE
        else binding.fragmentCadastrarLoginLoadingView.visibility = View.GONE
    }
}
