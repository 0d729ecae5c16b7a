/*
 * Runs the settings screen. It inflates a view binding, connects each control to preferences,
 * navigation or view-model calls, and drops the binding when the view is destroyed. The language
 * cards and the unlink button both show a progress indicator, call a view-model method, and
 * observe its Boolean result with the view's lifecycle owner. On success the locale is applied and
 * the activity recreated, or the user is logged out through MainActivity. On failure an error
 * dialog appears. The dashboard image option is visible only when the "mostraImagemDashboard"
 * argument is true.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.dispositivo.AreaPreferences
import br.com.quanono.fullarm.mobile.databinding.FragmentConfiguracaoBinding
import br.com.quanono.fullarm.mobile.extension.mostraDialog
import br.com.quanono.fullarm.mobile.helper.LocalHelper
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.viewmodel.ConfiguracaoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfiguracaoFragment : Fragment() {

    /**
     * Language codes compared with LocalHelper.getLanguage and passed to the view model and
     * LocalHelper.setLocale; a current language matching none of them leaves every card
     * unhighlighted.
     */
    companion object {
        const val PORTUGUES = "pt"
        const val ESPANHOL = "es"
        const val INGLES = "en"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentConfiguracaoBinding? = null
    private val binding: FragmentConfiguracaoBinding get() = _binding!!
    /**
     * Lazy, so context is first read in onViewCreated, when the fragment is attached.
     */
    private val areaPreferences by lazy { AreaPreferences(context) }
    private val viewModel: ConfiguracaoViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        activity?.title = getString(R.string.configuracoes)
        _binding = FragmentConfiguracaoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These calls read binding, so they must run after onCreateView has set it.
        configuraIdioma()
        configuraBotaoDeNotificacoes()
        configuraBotaoDeImagemDashboard()
        configuraBotaoDesvincularNumero()
        configuraDashComoTelaPrincipal()
        configureWidgetShortcutOrderButton()

        val argumentos = arguments
        // A missing arguments bundle and an absent key both hide the option, since getBoolean
        // falls back to false.
        if (argumentos != null && argumentos.getBoolean("mostraImagemDashboard")) {
            binding.fragmentConfiguracaoImagemDashboard.visibility = View.VISIBLE
        } else {
            binding.fragmentConfiguracaoImagemDashboard.visibility = View.GONE
        }
    }

    private fun configureWidgetShortcutOrderButton() {
        binding.fragmentOrdenacaoWidgetAtalho.setOnClickListener {
            // Any navigation exception is printed and swallowed, so the tap simply does nothing.
            try {
                findNavController().navigate(
                    ConfiguracaoFragmentDirections.acaoConfiguracaoParaOrdenacaoAtalhoWidget()
                )
            } catch (erro: Exception) {
                erro.printStackTrace()
            }
        }
    }

    private fun configuraDashComoTelaPrincipal() {
        // The switch state is set before the listener is attached, so showing the saved value does
        // not save it again.
        binding.fragmentConfiguracaoDashboardSwitch.isChecked = areaPreferences.dashboard
        binding.fragmentConfiguracaoDashboardSwitch.setOnCheckedChangeListener { _, isChecked ->
            areaPreferences.salvaDashboardComoPrincipal(isChecked)
        }
    }

    private fun configuraBotaoDesvincularNumero() {
        binding.fragmentConfiguracaoDesvincularButton.setOnClickListener {
            // The callback runs only from the dialog's buttons, and the number is unlinked only on
            // the positive one.
            solicitaConfirmacaoParaDesvincular { confirmado ->
                if (confirmado) {
                    desvincularNumero()
                }
            }
        }
    }

    private fun desvincularNumero() {
        // Stays visible until the observer receives its first value.
        binding.fragmentConfiguracaoProgress.visibility = View.VISIBLE
        val statusDesvincular = viewModel.desvincularDoMonitoramento()
        statusDesvincular.observe(viewLifecycleOwner) {
            binding.fragmentConfiguracaoProgress.visibility = View.INVISIBLE
            if (it!!) {
                val mensagem = getString(R.string.sucesso_desvicular_numero)
                Toast.makeText(context, mensagem, Toast.LENGTH_SHORT).show()
                (activity as MainActivity).deslogar()
            } else {
                val mensagemErrPadrao = getString(R.string.mensagem_de_erro_padrao)
                mostraDialog(mensagemErrPadrao)
            }
        }
    }

    private fun solicitaConfirmacaoParaDesvincular(desvincular: (Boolean) -> Unit) {
        // With no activity attached, no dialog is shown and the callback is never invoked.
        activity?.let {
            val dialog = AlertDialog.Builder(it)
            // A separate AreaPreferences built from the activity supplies numeroSalvo for the
            // confirmation message placeholder.
            val preference = AreaPreferences(it)
            dialog.setTitle(R.string.confirmar)
            dialog.setMessage(getString(R.string.confirmacao_desvincular_numero, preference.numeroSalvo))
            dialog.setPositiveButton(R.string.sim) { _, _ -> desvincular(true) }
            dialog.setNegativeButton(R.string.nao) { _, _ -> desvincular(false) }
            dialog.create().show()
        }
    }

    private fun configuraBotaoDeNotificacoes() {
        binding.fragmentConfiguracaoNotificacoes.setOnClickListener {
            try {
                val action = ConfiguracaoFragmentDirections.acaoConfiguracaoParaNotificacao()
                findNavController().navigate(action)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun configuraBotaoDeImagemDashboard() {
        binding.fragmentConfiguracaoImagemDashboard.setOnClickListener {
            try {
                val action = ConfiguracaoFragmentDirections.acaoAbrirSelecionarImagemDashboard()
                findNavController().navigate(action)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun configuraIdioma() {
        mostraIdiomaAtual()

        binding.fragmentConfiguracaoBrasilCardView.setOnClickListener {
            trocaIdioma(PORTUGUES)
        }

        binding.fragmentConfiguracaoEspanhaCardView.setOnClickListener {
            trocaIdioma(ESPANHOL)
        }

        binding.fragmentConfiguracaoEuaCardView.setOnClickListener {
            trocaIdioma(INGLES)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not retained while the fragment instance
        // lives on.
        _binding = null
    }

    private fun mostraIdiomaAtual() {
        // Only highlights the current card; no card's background is reset, so the highlight relies
        // on recreate rebuilding the views.
        when (LocalHelper.getLanguage(context)) {
            PORTUGUES -> binding.fragmentConfiguracaoBrasilCardView.setBackgroundResource(R.drawable.borda_arredonda_cinza)
            ESPANHOL -> binding.fragmentConfiguracaoEspanhaCardView.setBackgroundResource(R.drawable.borda_arredonda_cinza)
            INGLES -> binding.fragmentConfiguracaoEuaCardView.setBackgroundResource(R.drawable.borda_arredonda_cinza)
        }
    }

    private fun trocaIdioma(sigla: String) {
        binding.fragmentConfiguracaoProgress.visibility = View.VISIBLE
        // Each tap calls alteraIdioma again and attaches a new observer to the returned object.
        val linguagem = viewModel.alteraIdioma(sigla)
        linguagem.observe(viewLifecycleOwner) {
            binding.fragmentConfiguracaoProgress.visibility = View.INVISIBLE
            if (it!!) {
                // The new locale is stored before recreate, so the rebuilt activity and this
                // fragment's views load the chosen language.
                LocalHelper.setLocale(context, sigla)
                activity?.recreate()
            } else {
                val mensagemErrPadrao = getString(R.string.linguagem_falha)
                mostraDialog(mensagemErrPadrao)
            }
        }
    }
}
