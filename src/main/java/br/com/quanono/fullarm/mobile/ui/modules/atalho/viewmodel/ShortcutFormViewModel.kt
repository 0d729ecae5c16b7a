/*
 * Backs a shortcut create/edit form. It loads an existing shortcut off the main thread, hands it
 * to the screen through a channel, and keeps the chosen icon and color in LiveData that the form
 * edits. buildShortcut turns the form fields, the current icon and color, and the system id from
 * preferences into a Shortcut. createShortcut or updateShortcut then saves it, reports success as
 * a Boolean LiveData and, on failure, sends a message on uiMessage.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.application.util.StringResource
import br.com.quanono.fullarm.mobile.modelo.Usuario
import br.com.quanono.fullarm.mobile.modelo.action.ActionTriggerModel
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.shortcut.ShortcutConfigFormModel
import br.com.quanono.fullarm.mobile.modelo.shortcut.Shortcut
import br.com.quanono.fullarm.mobile.repository.ShortcutRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortcutFormViewModel(
        private val repository: ShortcutRepository,
        private val preferencesRepository: PreferencesRepository
) : ViewModel() {

    /**
     * Created without a capacity, so each send in getShortcut suspends until the screen receives
     * the action, and only then are icon and color posted.
     */
    private val _updateShortcutAttChannel = Channel<Action>()
    val updateShortcutAttChannel: ReceiveChannel<Action>
        get() = _updateShortcutAttChannel

    private val mUiMessage = Channel<UiMessage>()
    val uiMessage: ReceiveChannel<UiMessage>
        get() = mUiMessage

    /**
     * Starts at "dark" so buildShortcut has a color before any shortcut loads.
     */
    val color = MutableLiveData<String>().apply {
        value = "dark"
    }

    val icon = MutableLiveData<String>().apply {
        value = "ic_incadescent"
    }

    /**
     * The Job is returned so the caller can cancel or join it. When resp.data is null the
     * coroutine just ends: no action is sent, no message is shown, and icon and color keep their
     * old values.
     */
    fun getShortcut(id: Int): Job = viewModelScope.launch {
        val resp = withContext(Dispatchers.IO) {
            repository.getShortcutById(id)
        }

        val model = resp.data ?: return@launch

        _updateShortcutAttChannel.send(Action.UpdateShortcut(model))

        // A shortcut without an icon posts null here, which buildShortcut later replaces with the
        // "dark" and "ic_incadescent" defaults.
        color.postValue(model.icon?.color)
        icon.postValue(model.icon?.src)
    }

    /**
     * Each call returns a new LiveData holding true when rn.error is null. On failure, a null or
     * empty error message sends the resource string tagged ShortcutArg; any other message is
     * passed on as its text.
     */
    fun createShortcut(shortcut: Shortcut): LiveData<Boolean> {
        val livedata = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val rn = repository.createNewShortcut(shortcut)
            livedata.postValue(rn.error == null)
            if (rn.error == null) return@launch
            val message = rn.error?.message
            if (message.isNullOrEmpty()) {
                mUiMessage.send(
                    UiMessage.UiMessageResource(
                        StringResource(R.string.falha_salvar_atalho),
                        StringResArgsType.ShortcutArg
                    )
                )
            } else {
                mUiMessage.send(
                    UiMessage.UiMessageString(message)
                )
            }
        }
        return livedata
    }

    /**
     * Same flow as createShortcut, but the save goes through repository.updateShortcut.
     */
    fun updateShortcut(shortcut: Shortcut): LiveData<Boolean> {
        val livedata = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val rn = repository.updateShortcut(shortcut)
            livedata.postValue(rn.error == null)
            if (rn.error == null) return@launch
            val message = rn.error?.message
            if (message.isNullOrEmpty()) {
                mUiMessage.send(
                    UiMessage.UiMessageResource(
                        StringResource(R.string.falha_salvar_atalho),
                        StringResArgsType.ShortcutArg
                    )
                )
            } else {
                mUiMessage.send(
                    UiMessage.UiMessageString(message)
                )
            }
        }
        return livedata
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun updateIcon(res: String) {
        icon.value = res
    }

    fun updateColor(res: String) {
        color.value = res
    }

    fun buildShortcut(
        isEnabledAsWidget: Boolean,
        description: String,
        id: Int,
        sharedUsers: List<Usuario>,
        actions: List<ActionTriggerModel>,
        cameras: List<Camera>
    ): Shortcut {
        return Shortcut().apply {
            this.enabledAsWidget = isEnabledAsWidget
            // Falls back to the defaults when the LiveData holds null, for example after
            // getShortcut posted a missing icon.
            this.color = this@ShortcutFormViewModel.color.value ?: "dark"
            this.icon =
                this@ShortcutFormViewModel.icon.value ?: "ic_incadescent"
            this.description = description
            this.id = id
            this.sharedUsers = sharedUsers
            this.actions = actions
            // The system id is read from preferences each time a shortcut is built, not when the
            // form loads.
            this.systemId = preferencesRepository.sistema.id
            this.cameras = cameras
        }
    }

    sealed class UiMessage {
        data class UiMessageResource(
            val stringResource: StringResource,
            val stringResArgsType: StringResArgsType
        ) : UiMessage()

        data class UiMessageString(val message: String) : UiMessage()
    }

    sealed class Action {
        data class UpdateShortcut(val shortcut: ShortcutConfigFormModel) : Action()
    }

    /**
     * Tells the screen how to fill in the resource string; both save paths use ShortcutArg.
     */
    enum class StringResArgsType {
        WithoutArgs,
        ShortcutArg
    }

}
