/*
 * Form screen that creates a scenario, or edits one when a scenario arrives in the navigation
 * args. User input goes to ScenarioFormViewModel, and the fragment renders what it emits: a
 * UiState flow drives the save button, leaving the screen and refilling the form; a message
 * channel feeds snackbars; an action channel adds or removes rows in the selected-actions list.
 * The panel list LiveData fills the panel spinner and is read again during validation and when
 * building the ScenarioWithActions to save. The binding exists only between onCreateView and
 * onDestroyView, and every collector is tied to viewLifecycleOwner.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cenario.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentFormularioCenarioBinding
import br.com.quanono.fullarm.mobile.extension.collectWhenStarted
import br.com.quanono.fullarm.mobile.extension.colocaUnderline
import br.com.quanono.fullarm.mobile.extension.mostraAvisoComConfirmacao
import br.com.quanono.fullarm.mobile.modelo.Scenario
import br.com.quanono.fullarm.mobile.modelo.ScenarioWithActions
import br.com.quanono.fullarm.mobile.ui.bottomsheet.AddActionBottomSheet
import br.com.quanono.fullarm.mobile.ui.modules.cenario.adapter.ListaAcaoSelecionadoAdapter
import br.com.quanono.fullarm.mobile.ui.modules.cenario.viewmodel.ScenarioFormViewModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScenarioFormFragment : Fragment() {
    private var _binding: FragmentFormularioCenarioBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so the snackbar getter and every helper here
     * must run only while the view exists.
     */
    private val binding get() = _binding!!
    private val args: ScenarioFormFragmentArgs by navArgs()
    /**
     * Read once from the args; non-null means edit mode, null means create mode.
     */
    private val scenario: Scenario? by lazy { args.scenario }

    private val viewModel: ScenarioFormViewModel by viewModel()
    private val adapter: ListaAcaoSelecionadoAdapter by lazy { ListaAcaoSelecionadoAdapter(context) }

    /**
     * Latest snackbar built by the getter below, kept so onPause can dismiss it; cleared in
     * onDestroyView.
     */
    private var lastSnackbar: Snackbar? = null

    /**
     * Each read builds a new Snackbar anchored to the add-action text and records it in
     * lastSnackbar; the text starts empty and up to five lines are allowed so long messages wrap.
     */
    private val snackbar: Snackbar
        get() = Snackbar.make(binding.furmularioCenarioAdicionarAcaoTexView, "", Snackbar.LENGTH_LONG).also { lastSnackbar = it }.apply {
            view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
                maxLines = 5
                isSingleLine = false
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFormularioCenarioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.configurar_cenario)
        binding.furmularioCenarioAdicionarAcaoTexView.colocaUnderline()
        observeViewStates()
        observeMessages()
        setUpClicks()
        setUpEventSelection()
        initiateActionsAdapter()
        // diferente de null quando está editando
        if (scenario == null) {
            setUpVirtualPanelSelection()
        }
        scenario?.let {
            fillForm(it)
            // The form is filled from the args first, then the view model is asked for the current
            // actions of that scenario id.
            viewModel.getUpdatedActionsByScenarioId(it.id)
        }
    }

    override fun onPause() {
        super.onPause()
        lastSnackbar?.let { if (it.isShown) it.dismiss() }
    }

    /**
     * Maps eventType to spinner position: 1 stays 1, 3 becomes 2, anything else becomes 0.
     * generateScenario reverses this, so 1, 2 and 3 round-trip, e.g. 3 shows position 2 and saves
     * back as 3.
     */
    private fun fillForm(scenario: Scenario) = with(binding) {
        furmularioCenarioDescricaoEditText.setText(scenario.description)
        furmularioCenarioHabilitarSwitch.isChecked = scenario.isActive

        // posição no spinner: 0 = desarme, 1 = arme, 2 = disparo
        furmularioCenarioQuandoSpinner.setSelection(
            when (scenario.eventType) {
                1 -> 1
                3 -> 2
                else -> 0
            }
        )
    }

    private fun setUpClicks() = with(binding) {
        furmularioCenarioAdicionarAcaoTexView.setOnClickListener { openAddActionBS() }
        furmularioCenarioSalvar.setOnClickListener {
            // Saving runs only when validation passes; otherwise isValidForm has already shown the
            // reason.
            if (isValidForm()) saveForm()
        }
    }

    private fun saveForm() {
        if (scenario != null) {
            viewModel.updateScenario(generateScenario().also {
                // Copies the id from the args scenario onto the freshly built one so the update
                // targets the same record.
                assignPreviousId(it)
            })
        } else {
            viewModel.createScenario(generateScenario())
        }
    }

    private fun assignPreviousId(newScenario: Scenario) {
        scenario?.let {
            newScenario.id = it.id
        }
    }

    /**
     * The channel is read as a flow, so each message is consumed once, and only while the view is
     * at least started.
     */
    private fun observeMessages() {
        viewModel
            .uiMessage
            .receiveAsFlow()
            .collectWhenStarted(viewLifecycleOwner) { message ->
                when(message) {
                    is ScenarioFormViewModel.UiMessage.UiMessageResource -> handleErrMessageResource(message)
                    is ScenarioFormViewModel.UiMessage.UiMessageString -> handleErrMessageString(message)
                }
            }
    }

    private fun handleErrMessageString(uiMessage: ScenarioFormViewModel.UiMessage.UiMessageString) {
        snackbar.mostraAvisoComConfirmacao(uiMessage.message)
    }

    /**
     * SelectedPanelCondition fills the string placeholder with the current label of the event
     * spinner; ScenarioDescription uses the args description in edit mode, else the typed text;
     * other types show nothing.
     */
    private fun handleErrMessageResource(uiMessage: ScenarioFormViewModel.UiMessage.UiMessageResource) {
        when(uiMessage.stringResArgsType) {
            ScenarioFormViewModel.StringResArgsType.WithoutArgs -> {
                snackbar.mostraAvisoComConfirmacao(getString(uiMessage.stringResource.resId))
            }
            ScenarioFormViewModel.StringResArgsType.SelectedPanelCondition -> {
                snackbar.mostraAvisoComConfirmacao(
                    getString(
                        uiMessage.stringResource.resId,
                        binding.furmularioCenarioQuandoSpinner.selectedItem.toString()
                    )
                )
            }
            ScenarioFormViewModel.StringResArgsType.ScenarioDescription -> {
                snackbar.mostraAvisoComConfirmacao(
                    getString(
                        uiMessage.stringResource.resId,
                        scenario?.description ?: binding.furmularioCenarioDescricaoEditText.text.toString()
                    )
                )
            }
            else -> Unit
        }
    }

    private fun observeViewStates() = with(binding) {
        viewModel.state.collectWhenStarted(viewLifecycleOwner) { state ->
            when (state) {
                ScenarioFormViewModel.UiState.Initial -> {
                    furmularioCenarioSalvar.revertAnimation()
                    furmularioCenarioSalvar.isEnabled = true
                }
                ScenarioFormViewModel.UiState.Loading -> {
                    // Disabled while loading so the save cannot be submitted twice.
                    furmularioCenarioSalvar.startAnimation()
                    furmularioCenarioSalvar.isEnabled = false
                }
                // Saved closes the form by popping back to the previous screen.
                ScenarioFormViewModel.UiState.Saved -> findNavController().popBackStack()
                is ScenarioFormViewModel.UiState.LoadedWithPreviousConfig -> {
                    // Selects the panel whose id matches the stored one, if the list is already
                    // loaded; the loop does not stop early, so the last matching index wins.
                    viewModel.panelList.value?.let { panel ->
                        panel.forEachIndexed { idx, painelVirtual ->
                            if (state.model.virtualPanelId == painelVirtual.id) {
                                furmularioCenarioPaineisSpinner.setSelection(idx)
                            }
                        }
                    }
                    fillForm(state.model)
                    // Registers the panel observer, which also reselects the stored panel from
                    // state.value whenever the list arrives.
                    setUpVirtualPanelSelection()
                }
                else -> Unit
            }
        }

        // Keeps the list adapter in step with the view model; rows change only through these
        // events, and other action types are ignored.
        viewModel
            .actionChannelUpdate
            .receiveAsFlow()
            .collectWhenStarted(viewLifecycleOwner) { action ->
                if (action is ScenarioFormViewModel.AdapterAction.AddAction) {
                    adapter.addAction(action.action)
                } else if (action is ScenarioFormViewModel.AdapterAction.RemoveAction) {
                    adapter.removeAction(action.action)
                } else if (action is ScenarioFormViewModel.AdapterAction.AddActions) {
                    adapter.addActions(action.actions)
                }
            }
    }

    /**
     * Checks run in order and the first failure shows its snackbar: empty description, then a null
     * or empty panel list, then no actions in the adapter. Note it reads adapter.actions while
     * generateScenario saves viewModel.actions.
     */
    private fun isValidForm(): Boolean {
        if (binding.furmularioCenarioDescricaoEditText.text.toString().isEmpty()) {
            snackbar.mostraAvisoComConfirmacao(getString(R.string.erro_informe_nome_cenario))
            return false
        } else if (viewModel.panelList.value.isNullOrEmpty()) {
            snackbar.mostraAvisoComConfirmacao(getString(R.string.erro_selecina_painel_para_cenario))
            return false
        } else if (adapter.actions.isEmpty()) { //se não tem acao cadastrada avisa
            snackbar.mostraAvisoComConfirmacao(getString(R.string.erro_sem_acao))
            return false
        }

        return true
    }

    private fun generateScenario(): ScenarioWithActions  = with(binding) {
        return@with ScenarioWithActions().apply {
            description = furmularioCenarioDescricaoEditText.text.toString()
            isActive = furmularioCenarioHabilitarSwitch.isChecked
            eventType = when (furmularioCenarioQuandoSpinner.selectedItemPosition) {
                0 -> 2
                1 -> 1
                2 -> 3
                else -> 0
            }
            // Falls back to id 0 and an empty description when the panel list has no value.
            virtualPanelId = getVirtualPanelIdBySpinner() ?: 0
            virtualPanelDescription = getVirtualPanelDescBySpinner() ?: ""
            actions = viewModel.actions
        }
    }

    private fun getVirtualPanelDescBySpinner() =
        viewModel.panelList.value?.let {
            // Indexes the loaded list by the spinner position; isValidForm ensures the list is
            // non-empty before a save reaches here.
            it[binding.furmularioCenarioPaineisSpinner.selectedItemPosition]?.descricao
        }

    private fun getVirtualPanelIdBySpinner(): Int? =
        viewModel.panelList.value?.let {
            it[binding.furmularioCenarioPaineisSpinner.selectedItemPosition]?.id
        }
    private fun setUpVirtualPanelSelection() {
        val panelList = viewModel.panelList
        // Each emission rebuilds the spinner adapter; an empty list shows a warning but still sets
        // an empty adapter.
        panelList.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                snackbar.mostraAvisoComConfirmacao(getString(R.string.nao_ha_paineis_cadastrado_no_sistema))
            }
            binding.furmularioCenarioPaineisSpinner.adapter = context?.let { ctx ->
                ArrayAdapter(
                    ctx,
                    android.R.layout.simple_spinner_dropdown_item,
                    it
                )
            }
            //se for a tela de editar o evento, então o id vem preenchido
            (viewModel.state.value as? ScenarioFormViewModel.UiState.LoadedWithPreviousConfig)?.let { model ->
                it.forEachIndexed { idx, panel ->
                    if (model.model?.virtualPanelId == panel.id) {
                        binding.furmularioCenarioPaineisSpinner.setSelection(idx)
                        // This label only ends the current iteration; the loop keeps going over
                        // the remaining panels.
                        return@forEachIndexed
                    }
                }
            }
        }

        // Loading is requested after the observer is registered, so the result reaches it.
        viewModel.getPanelList()
    }

    private fun setUpEventSelection() = with(binding) {
        // The order of these three labels defines the positions used by fillForm and
        // generateScenario.
        furmularioCenarioQuandoSpinner.adapter = context?.let { ctx ->
            ArrayAdapter(
                    ctx,
                    android.R.layout.simple_spinner_dropdown_item,
                    listOf(
                        getString(R.string.um_desarme),
                        getString(R.string.um_arme),
                        getString(R.string.um_disparo)
                    )
                )
        }
    }

    private fun openAddActionBS() {
        // The chosen action goes to the view model; the list shows it only when an AddAction event
        // comes back on the channel.
        AddActionBottomSheet {
            viewModel.addAction(it)
        }.show(childFragmentManager, null)
    }

    private fun initiateActionsAdapter() = with(binding) {
        adapter.apply {
            // Only a first argument of 0 triggers removal, and the row leaves the list only when
            // the view model emits RemoveAction.
            setClickListener { view, modelo ->
                if (view == 0) {
                    viewModel.removeAction(modelo)
                }
            }
        }

        binding.furmularioCenarioAconteceListView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding and the snackbar reference, whose anchor view is gone, so neither
        // outlives the destroyed view.
        _binding = null
        lastSnackbar = null
    }

}
