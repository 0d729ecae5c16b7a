/*
 * Loads the user's shortcuts from ShortcutRepository and exposes either the own list or the shared
 * list, depending on the selected index. updateAllShortcuts fills both lists, the shared-shortcut
 * flag and the permission flag, or clears them on failure. Errors other than access denial go out
 * through the error channel. Triggering and deleting each return their own LiveData, which reports
 * whether the repository call came back without an error.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.ShortcutList
import br.com.quanono.fullarm.mobile.repository.ShortcutRepository
import br.com.quanono.fullarm.mobile.resource.ErrorState
import br.com.quanono.fullarm.mobile.ui.modules.atalho.model.ShortcutListModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

class AtalhosViewModel(private val atalhoRepository: ShortcutRepository) : ViewModel() {

    /**
     * Created with the default rendezvous capacity, so send suspends the fetch coroutine until a
     * collector of error receives the value.
     */
    private val mError = Channel<ErrorState>()

    val error: ReceiveChannel<ErrorState> = mError

    /**
     * Starts false, so the screen treats the user as lacking permission until a fetch succeeds.
     */
    private val mHasPermission = MutableLiveData(false)

    val hasPermission: LiveData<Boolean> = mHasPermission

    private var mHasSharedShortcut = MutableLiveData<Boolean>()

    val hasSharedShortcut: LiveData<Boolean> = mHasSharedShortcut

    private val sharedShortcuts = MutableLiveData<List<ShortcutListModel>>()

    private val myShortcuts = MutableLiveData<List<ShortcutListModel>>()

    /**
     * Index 0 shows the user's own shortcuts; any other value shows the shared ones.
     */
    val selected = MutableLiveData(0)

    /**
     * Aqui resgatamos os atalhos baseados na seleção do usuário: mine ou shared.
     */
    val shortcuts = selected.switchMap { selectShortcut(it) }

    /**
     * Retorna o livedata com os os atalhos de acordo com a seleção na tela
     */
    private fun selectShortcut(selected: Int): LiveData<List<ShortcutListModel>> {
        // For example, selected 1 yields sharedShortcuts, and so would 2 or -1.
        return if (selected == 0) myShortcuts else sharedShortcuts
    }

    fun updateAllShortcuts() {
        viewModelScope.launch {
            val shortcutList = atalhoRepository.getShortcuts()

            // Access denial is checked before the general error branch, so it clears the lists and
            // permission without being sent to the error channel.
            shortcutList.error.let {
                if (it is ErrorState.AccessDeniedErrorState) {
                    mHasPermission.postValue(false)
                    resetShortcutsValues()
                    return@launch

                }
            }

            shortcutList.error?.let {
                mError.send(it)
                resetShortcutsValues()
                return@launch
            }
            // Reached only when the response carries no error.
            mHasPermission.postValue(true)

            (shortcutList.data as ShortcutList?)?.let {
                // If data is null, nothing is posted and the lists keep their previous values.
                sharedShortcuts.postValue(it.shared)
                myShortcuts.postValue(it.mine)
                mHasSharedShortcut.postValue(it.shared.isNotEmpty())
            }
        }

    }

    private fun resetShortcutsValues() {
        sharedShortcuts.postValue(listOf())
        myShortcuts.postValue(listOf())
        mHasSharedShortcut.postValue(false)
    }

    /**
     * Dispara o atalho indicado com o id da API.
     * @param shortcutId Id do atalho usado na api.
     */
    fun triggerShortcut(shortcutId: Int): LiveData<Boolean> {
        // A new LiveData is created for each call, so the observer gets exactly one value once the
        // request finishes.
        val result = MutableLiveData<Boolean>()

        viewModelScope.launch {
            val response = atalhoRepository.triggerShortcut(shortcutId)
            result.postValue(response.error == null)
        }
        return result
    }

    /**
     * Realiza a deleção do atalho.
     * @param shortcutId id do atalho, usado pela api.
     */
    fun deleteShortcut(shortcutId: Int): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()

        viewModelScope.launch {
            val response = atalhoRepository.deleteShortcut(shortcutId)
            result.postValue(response.error == null)
        }
        return result
    }


    fun selectShortcutsType(type: Int) {
        // Assigning through value must happen on the main thread; the change makes shortcuts
        // switch its source.
        selected.value = type
    }
}
