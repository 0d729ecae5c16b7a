/*
 * Holds the state of a scenario create or edit form: a local list of trigger actions, the save
 * status and one-off user messages. Action edits change the in-memory list first, then send an
 * AdapterAction so a list adapter can mirror the change. A save emits Loading, then Initial, then
 * Saved on success. A failed save instead sends a UiMessage naming a string resource and the kind
 * of arguments that fill it. When editing, getUpdatedActionsByScenarioId has to run before
 * updateScenario, because the update replaces the scenario's actions with the local list.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cenario.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.application.util.StringResource
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.modelo.ScenarioWithActions
import br.com.quanono.fullarm.mobile.modelo.action.ActionTriggerModel
import br.com.quanono.fullarm.mobile.repository.ScenarioRepository
import br.com.quanono.fullarm.mobile.resource.ErrorState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ScenarioFormViewModel(private val repository: ScenarioRepository) : ViewModel() {

    /**
     * With no capacity this is a rendezvous channel: each send suspends its coroutine until a
     * collector receives it, and each event reaches only one receiver.
     */
    private val _actionUpdateChannel = Channel<AdapterAction>()
    val actionChannelUpdate: ReceiveChannel<AdapterAction> = _actionUpdateChannel

    /**
     * StateFlow keeps only the latest value and skips a value equal to the current one, so
     * emitting the same data object twice notifies collectors once.
     */
    private val mState = MutableStateFlow<UiState>(UiState.Initial)
    val state: StateFlow<UiState> = mState

    private val mUiMessage = Channel<UiMessage>()
    val uiMessage: ReceiveChannel<UiMessage> = mUiMessage

    private val mPanelList = MutableLiveData<List<PainelVirtual>>()

    /**
     * Local record of the form's actions, read by updateScenario. It is changed only from
     * coroutines on viewModelScope, which runs on the main thread.
     */
    val actions = mutableListOf<ActionTriggerModel>()

    val panelList: LiveData<List<PainelVirtual>> = mPanelList

    /**
     * The outer job has the inner launch as a child, so it completes only after the panel fetch
     * finishes. If the data is null, the previously posted list stays in place.
     */
    fun getPanelList() = viewModelScope.launch {
        viewModelScope.launch {
            val rn = repository.getSystemVirtualPanels()
            rn.data?.let {
                mPanelList.postValue(it)
            }
        }
    }

    fun createScenario(scenario: ScenarioWithActions) {
        viewModelScope.launch {

            mState.emit(UiState.Loading)

            // Runs on viewModelScope's main dispatcher, unlike updateScenario, which moves its
            // repository call to IO.
            val rn = repository.createScenario(scenario = scenario)

            // Initial is emitted before the result is checked, so a collector sees loading end
            // even on failure. After a failure the state stays Initial.
            mState.emit(UiState.Initial)

            if (rn.error == null) {
                mState.emit(UiState.Saved)
            } else if (rn.error is ErrorState.AccessDeniedErrorState) {
                mUiMessage.send(
                    UiMessage.UiMessageResource(
                        stringResource = StringResource(R.string.falha_salvar_cenario_permissao),
                        stringResArgsType = StringResArgsType.ScenarioDescription
                    )
                )
            } else if (rn.error is ErrorState.ConflictErrorState) {
                mUiMessage.send(
                    UiMessage.UiMessageResource(
                        stringResource = StringResource(R.string.codicao_ja_cadastrada_painel),
                        stringResArgsType = StringResArgsType.SelectedPanelCondition
                    )
                )
            } else {
                // Any other error shows the server's message when it is non-empty. For example, a
                // null or "" message falls back to erro_salvar_cenario with no arguments.
                if (rn.error?.message != null && rn.error!!.message!!.isNotEmpty()) {
                    mUiMessage.send(UiMessage.UiMessageString(rn.error?.message ?: ""))
                } else {
                    mUiMessage.send(
                        UiMessage.UiMessageResource(
                            stringResource = StringResource(R.string.erro_salvar_cenario),
                            stringResArgsType = StringResArgsType.WithoutArgs
                        )
                    )
                }
            }
        }
    }

    fun updateScenario(scenario: ScenarioWithActions) {
        viewModelScope.launch {

            // The caller's actions are overwritten, so only actions loaded or added through this
            // view model are saved.
            scenario.actions = actions

            mState.emit(UiState.Loading)

            // The repository call runs on the IO dispatcher, and the coroutine resumes on the main
            // dispatcher for the emits below.
            val rn = withContext(Dispatchers.IO) {
                repository.updateScenario(scenario = scenario)
            }

            mState.emit(UiState.Initial)

            if (rn.error == null) {
                mState.emit(UiState.Saved)
            } else if (rn.error is ErrorState.AccessDeniedErrorState) {
                mUiMessage.send(
                    UiMessage.UiMessageResource(
                        stringResource = StringResource(R.string.falha_salvar_cenario_permissao),
                        stringResArgsType = StringResArgsType.ScenarioDescription
                    )
                )
            } else if (rn.error is ErrorState.ConflictErrorState) {
                mUiMessage.send(
                    UiMessage.UiMessageResource(
                        stringResource = StringResource(R.string.codicao_ja_cadastrada_painel),
                        stringResArgsType = StringResArgsType.SelectedPanelCondition
                    )
                )
            } else {
                if (rn.error?.message != null && rn.error!!.message!!.isNotEmpty()) {
                    mUiMessage.send(UiMessage.UiMessageString(rn.error?.message ?: ""))
                } else {
                    mUiMessage.send(
                        UiMessage.UiMessageResource(
                            stringResource = StringResource(R.string.erro_salvar_cenario),
                            stringResArgsType = StringResArgsType.WithoutArgs
                        )
                    )
                }
            }
        }
    }

    fun addAction(action: ActionTriggerModel) = viewModelScope.launch {

        // The duplicate check uses equals, so adding an action equal to an existing one changes
        // nothing and sends no event.
        if (actions.find { action == it } != null) {
            return@launch
        }

        actions.add(action)

        _actionUpdateChannel.send(AdapterAction.AddAction(action))
    }

    fun removeAction(action: ActionTriggerModel) = viewModelScope.launch {
        // Removes the first element equal to the argument. The event carries the argument, not the
        // stored instance.
        val found = actions.find { action == it } ?: return@launch

        actions.remove(found)

        _actionUpdateChannel.send(AdapterAction.RemoveAction(action))
    }

    fun getUpdatedActionsByScenarioId(id: Int) = viewModelScope.launch {
        val rn = repository.getScenarioWithActionsById(id)

        rn.data?.let { scenario ->
            scenario.actions?.let {
                // Appends without addAction's duplicate check, so calling this twice for one id
                // adds the same actions again.
                actions.addAll(it)
                _actionUpdateChannel.send(AdapterAction.AddActions(it))
            }
            // Emitted whenever the scenario loads, even when it has no actions.
            mState.emit(UiState.LoadedWithPreviousConfig(scenario))
        }
    }

    sealed class UiState {
        data object Initial : UiState()
        data object Loading : UiState()
        data object Saved : UiState()
        data class LoadedWithPreviousConfig(val model: ScenarioWithActions) : UiState()
    }

    sealed class AdapterAction {
        data class AddAction(val action: ActionTriggerModel) : AdapterAction()
        data class RemoveAction(val action: ActionTriggerModel) : AdapterAction()
        data class AddActions(val actions: List<ActionTriggerModel>) : AdapterAction()
    }

    sealed class UiMessage {
        data class UiMessageResource(
            val stringResource: StringResource,
            val stringResArgsType: StringResArgsType
        ) : UiMessage()

        data class UiMessageString(val message: String) : UiMessage()
    }

    /**
     * Tells the view which values to format into the message's string resource.
     */
    enum class StringResArgsType {
        WithoutArgs,
        SelectedPanelCondition,
        ScenarioDescription
    }
}
