/*
 * Shows the scenarios held by CenarioViewModel in a RecyclerView, opens the scenario form for a
 * new or tapped scenario, and deletes a scenario once the user confirms in a dialog. onViewCreated
 * wires the permission observer, the list, the FAB, swipe-to-refresh and the error listener, and
 * onStart asks the view model for fresh data. Each refresh turns the spinner on and hides the
 * empty message. The scenarios observer then turns the spinner off and shows the empty message if
 * the list is empty. Errors sent on the view model's error channel go to the injected
 * DefaultErrorHandler.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cenario.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.application.util.DefaultErrorHandler
import br.com.quanono.fullarm.mobile.databinding.FragmentCenariosBinding
import br.com.quanono.fullarm.mobile.extension.collectWhenStarted
import br.com.quanono.fullarm.mobile.extension.mostraDialog
import br.com.quanono.fullarm.mobile.modelo.Scenario
import br.com.quanono.fullarm.mobile.ui.modules.cenario.adapter.ListaCenarioAdapter
import br.com.quanono.fullarm.mobile.ui.modules.cenario.viewmodel.CenarioViewModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CenariosFragment : Fragment() {
    /**
     * Set in onCreateView; reading binding before that throws a NullPointerException, because the
     * getter force-unwraps this field.
     */
    private var _binding: FragmentCenariosBinding? = null
    private val binding get() = _binding!!

    private val viewModel: CenarioViewModel by viewModel()
    private val adapter by lazy {
        ListaCenarioAdapter(context)
    }

    private val errorHandler by inject<DefaultErrorHandler>()

    /**
     * Built once, on first use, on the root of the current view. If first read while there is no
     * view, the lazy value is null and every later setText and show call is skipped by the safe
     * calls.
     */
    private val snackbar: Snackbar? by lazy {
        view?.rootView?.let { view ->
            Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCenariosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.cenarios)
        updatePermissionChanges()
        configuraListaCenarios()
        configuraFAB()
        configuraRefreshLayout()
        configureErrorListener()
    }

    private fun configureErrorListener() {
        // A flow made by receiveAsFlow can be collected again after the view is recreated.
        // Collection runs only while the view lifecycle is started.
        viewModel.error.receiveAsFlow().collectWhenStarted(viewLifecycleOwner) {
            errorHandler.handle(it, this)
        }
    }

    private fun updatePermissionChanges() {
        // With permission, the FAB is shown and the notice reads as the no-scenarios text; without
        // it, the FAB is gone and the notice explains the missing permission.
        viewModel.hasPermission.observe(viewLifecycleOwner) { hasPermission ->
            if (hasPermission) {
                binding.fragmentCenariosAvisoTextView.text =
                    getString(R.string.msg_nao_ha_cenarios)
                binding.fragmentCenariosFab.visibility = View.VISIBLE
            } else {
                binding.fragmentCenariosFab.visibility = View.GONE
                binding.fragmentCenariosAvisoTextView.text =
                    getString(R.string.falha_visualizar_cenario_permissao)
            }
        }
    }

    private fun configuraRefreshLayout() {
        binding.fragmentCenariosSwipeRefreshLayout.setOnRefreshListener {
            atualizaCenarios()
        }
    }

    override fun onStart() {
        super.onStart()
        // The adapter and the list observers are attached here as well as in onViewCreated, and
        // fresh scenarios are requested on every start.
        configuraListaCenarios()
        atualizaCenarios()
    }

    private fun configuraFAB() {
        binding.fragmentCenariosFab.setOnClickListener {
            abreFormularioCenario()
        }
    }

    private fun atualizaCenarios() {
        viewModel.updateScenarios()
        // The spinner stays on until the scenarios observer receives a list, which sets
        // isRefreshing back to false.
        binding.fragmentCenariosSwipeRefreshLayout.isRefreshing = true
        configureEmptyMessage(false)
    }

    private fun configuraListaCenarios() {
        binding.fragmentCenariosRecyclerView.adapter = adapter
        configuraClicDaLista()
        configuraAtualizacaoLista()
    }

    private fun configuraAtualizacaoLista() {
        viewModel.scenarios.observe(viewLifecycleOwner) { cenariosCarregados ->
            adapter.atualizaCenarios(cenariosCarregados)
            binding.fragmentCenariosSwipeRefreshLayout.isRefreshing = false
            configureEmptyMessage(cenariosCarregados.isEmpty())

            // The reload button only gets its listener after a list comes back empty. Until then,
            // tapping it does nothing.
            if (cenariosCarregados.isEmpty()) {
                configuraBotaoRecarregar()
            }
        }
    }

    private fun configuraBotaoRecarregar() {
        binding.recarregarButtonCenario.setOnClickListener {
            atualizaCenarios()
        }
    }

    private fun configureEmptyMessage(show: Boolean) {
        binding.fragmentCenariosSemCenarios.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun configuraClicDaLista() {
        // A long press asks to delete the scenario, and a short tap opens the form with that
        // scenario.
        adapter.setClickListener { cenario, isLongClick ->
            if (isLongClick) {
                solicitaConfirmacaoParaExcluir(cenario)
            } else {
                abreFormularioCenario(cenario)
            }
        }
    }

    private fun solicitaConfirmacaoParaExcluir(scenario: Scenario) {
        // The dialog is only built while the fragment has an activity. Cancel just closes it, and
        // only confirm deletes.
        activity?.let { fragmentActivity ->
            val builder = AlertDialog.Builder(fragmentActivity)
            with(builder) {
                setTitle(R.string.excluir_cenario)
                setMessage(getString(R.string.msg_excluir_cenario, scenario.description))

                setPositiveButton(R.string.confirmar) { _, _ ->
                    excluiCenario(scenario)
                }
                setNegativeButton(R.string.cancelar) { _, _ -> }
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    private fun excluiCenario(scenario: Scenario) {
        // Each deletion observes its own LiveData, tied to the view lifecycle. Deleted shows a
        // snackbar and reloads the list, FailedToDelete shows an error dialog, and OpNotPermitted
        // only shows a snackbar, leaving the list as it was.
        viewModel.delete(scenario.id).observe(viewLifecycleOwner) {
            when (it) {
                CenarioViewModel.Event.Deleted -> {
                    snackbar?.setText(getString(R.string.cenario_excluido_sucesso))?.show()
                    atualizaCenarios()
                }
                CenarioViewModel.Event.FailedToDelete -> {
                    val erro = getString(R.string.erro_excluir_cenario)
                    mostraDialog(erro)
                }
                CenarioViewModel.Event.OpNotPermitted -> {
                    snackbar?.setText(getString(R.string.falha_deletar_cenario_permissao))?.show()
                }
            }
        }

    }

    /**
     * The FAB calls this with no argument, so the direction carries null, while list taps pass the
     * tapped scenario.
     */
    private fun abreFormularioCenario(scenario: Scenario? = null) {
        val direcao = CenariosFragmentDirections.acaoCenariosParaFormularioDeCenario(scenario)
        findNavController().navigate(direcao)
    }

}
