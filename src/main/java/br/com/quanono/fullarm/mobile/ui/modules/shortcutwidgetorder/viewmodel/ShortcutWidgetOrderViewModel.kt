package br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.AtalhoLogin
import br.com.quanono.fullarm.mobile.application.util.StringResource
import br.com.quanono.fullarm.mobile.repository.ShortcutRepository
import br.com.quanono.fullarm.mobile.resource.ErrorState

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.internal.toImmutableList

class ShortcutWidgetOrderViewModel constructor(
    private val shortcutRepository: ShortcutRepository
) : ViewModel() {
    private val mState = MutableStateFlow<State>(State.Initial)
    val uiState: StateFlow<State> = mState

    private val mIsApplying = MutableSharedFlow<Boolean>()
    val isApplying: SharedFlow<Boolean> = mIsApplying

    /**
     * Determina o modo de edição da lista. Quando estiver como true, a lista não permitirá atualização.
     */
    private val mIsInEditOrderingMode = MutableStateFlow(false)
    val isInEditOrderingMode: StateFlow<Boolean> = mIsInEditOrderingMode

    /**
     * With no replay, events emitted while nothing collects are dropped.
     */
    private val mUiEvent = MutableSharedFlow<UiMessage>()
    val uiEvent: SharedFlow<UiMessage> = mUiEvent

    fun getShortcuts() = viewModelScope.launch {
        mState.emit(State.Loading)
        // Every reload leaves edit mode, so reloaded data is never mixed with a pending order.
        mIsInEditOrderingMode.emit(false)
        shortcutRepository.getLoginShortcuts().run {
            if (error != null) {
                mState.emit(State.FatalError(error))
            } else {
                // With neither error nor data, the state stays Loading.
                data?.let {
                    // The emptiness check runs on the filtered list, so a list whose items are
                    // all inactive becomes Empty. Only items with ativo
                    // == true are kept; null counts as inactive.
                    val active = it.filterTo(mutableListOf(), { item -> item.ativo == true })
                    if (active.isEmpty()) mState.emit(State.Empty)
                    else mState.emit(State.Loaded(active))
                }
            }
        }
    }

    fun tryRefreshShortcuts() = viewModelScope.launch {
        if (!mIsInEditOrderingMode.value) getShortcuts()
        else mUiEvent.emit(
            UiMessage.TryRefreshResult(
                StringResource(R.string.save_or_cancel_to_refresh_order_list)
            )
        )
    }

    /**
     * Em caso de recriação da Activity/Fragment, ele garante que a requisição não será efetivada novamente caso ele já esteja carregado
     */
    fun getShortcutsInInitialState() = viewModelScope.launch {
        if (mState.value is State.Initial) getShortcuts()
    }

    fun applyChanges(shortcuts: List<AtalhoLogin>) = viewModelScope.launch {
        mIsApplying.emit(true)
        val requestResult = shortcutRepository.postLoginOrder(shortcuts)
        // Cleared before the result is checked, so the indicator ends on success and on failure.
        mIsApplying.emit(false)
        requestResult.run {
            if (error != null) {
                // A failed save replaces the list with FatalError while edit mode stays on.
                mState.emit(State.FatalError(error))
                mUiEvent.emit(
                    UiMessage.SaveOrderResult(
                        false
                    )
                )
            } else {
                mIsInEditOrderingMode.emit(false)
                mUiEvent.emit(
                    UiMessage.SaveOrderResult(
                        true,
                        StringResource(R.string.ordenacao_salva)
                    )
                )
                // Shows the posted list as sent, without the ativo filter and without a new
                // request.
                reloadListWithItemsApplied(shortcuts)
            }
        }
    }

    /**
     * Invocada após um ajuste de ordenação ter sido salvo, apenas para recarregar a lista de modo mais rápido , sem necessidade
     * de um novo request ao servidor.
     */
    private suspend fun reloadListWithItemsApplied(shortcuts: List<AtalhoLogin>) {
        mState.emit(State.Loaded(shortcuts.toImmutableList()))
    }

    fun onOrderListChanged(initialOrder: Int, newOrder: Int?) = viewModelScope.launch {
        // A null newOrder counts as a change and turns edit mode on. Moving an item back to its
        // start position turns it off.
        if (newOrder == null || initialOrder != newOrder) {
            mIsInEditOrderingMode.emit(true)
        } else {
            mIsInEditOrderingMode.emit(false)
        }
    }

    sealed class State {
        object Initial : State()
        object Loading : State()
        object Empty : State()
        data class Loaded(val data: List<AtalhoLogin>) : State()
        data class FatalError(val state: ErrorState) : State()
    }

    sealed class UiMessage(open val stringResource: StringResource? = null) {
        data class SaveOrderResult(
            val success: Boolean,
            override val stringResource: StringResource? = null
        ) : UiMessage(stringResource)

        data class TryRefreshResult(
            override val stringResource: StringResource
        ) : UiMessage(stringResource)
    }
}
