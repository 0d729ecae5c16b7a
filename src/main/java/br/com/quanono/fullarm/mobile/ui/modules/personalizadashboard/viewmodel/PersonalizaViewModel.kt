/*
 * Loads, saves and resets a dashboard background, which is either an image or a colour, through
 * the repository. It exposes the current screen state as a StateFlow and one-off user messages as
 * a SharedFlow. Each action launches in viewModelScope and emits Loading before calling the
 * repository. It then maps the result to an error, empty, image or colour state. Background type 1
 * means image and 2 means colour.
 */
package br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.viewmodel

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.PersonalizationDashboardFields
import br.com.quanono.fullarm.mobile.application.util.StringResource
import br.com.quanono.fullarm.mobile.repository.interfaces.PersonalizaDashboardRepository
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PersonalizaViewModel(private val repository: PersonalizaDashboardRepository) : ViewModel() {

    /**
     * With the default replay of 0, a message emitted while nothing is collecting is dropped, so
     * the UI must be collecting before an action runs.
     */
    private val _message = MutableSharedFlow<StringResource>()
    val message: SharedFlow<StringResource> = _message.asSharedFlow()

    /**
     * Starts as Loading until getBackgroundConfiguration or another action replaces it.
     */
    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * On a repository error, emits Error plus the default error message and stops. On success,
     * emits the success message first and then a state built from the returned fields.
     */
    private fun sendBackgroundConfigurations(tipo: Int, imagem: String, cor: String) {
        viewModelScope.launch {
            _state.emit(State.Loading)

            val rn = repository.postConfigBackgroundDashboard(tipo, imagem, cor)
            if (rn.error == null) {
                _message.emit(StringResource(R.string.sucesso_ao_aplicar_fundo_dashboard))
            } else {
                _state.emit(State.Error)
                _message.emit(StringResource(R.string.mensagem_de_erro_padrao))
                return@launch
            }

            val data = rn.data as PersonalizationDashboardFields?
            if (data?.tipo_fundo == 1) {
                _state.emit(State.LoadedWithImageSelection((rn.data as PersonalizationDashboardFields).imagem))
            } else if (rn.data is PersonalizationDashboardFields && (rn.data as PersonalizationDashboardFields).tipo_fundo == 2) {
                _state.emit(State.LoadedWithColorSelection((rn.data as PersonalizationDashboardFields).cor))
            } else _state.emit(State.LoadedEmpty)//User doesn't have config

        }
    }

    fun restoreConfiguration() {
        viewModelScope.launch {
            _state.emit(State.Loading)

            // Unlike saving, a failed reset sets only the Error state and sends no message.
            val rn = repository.resetPersonalization()
            if (rn.error != null) {
                _state.emit(State.Error)
                return@launch
            }
            _message.emit(StringResource(R.string.restaurar_fundo_dashboard_padrao))
            _state.emit(State.LoadedEmpty)

        }

    }

    fun getBackgroundConfiguration() {
        viewModelScope.launch {

            _state.emit(State.Loading)

            val rn = repository.getConfigBackgroundDashboard()

            if (rn.error == null) {
                // Uses the same type-to-state mapping as the save path, so a fetch and a save with
                // identical data end in the same state.
                if (rn.data is PersonalizationDashboardFields && (rn.data as PersonalizationDashboardFields).tipo_fundo == 1) {
                    _state.emit(State.LoadedWithImageSelection((rn.data as PersonalizationDashboardFields).imagem))
                } else if (rn.data is PersonalizationDashboardFields && (rn.data as PersonalizationDashboardFields).tipo_fundo == 2) {
                    _state.emit(State.LoadedWithColorSelection((rn.data as PersonalizationDashboardFields).cor))
                } else _state.emit(State.LoadedEmpty)//User doesn't have config
            } else _state.emit(State.Error)

        }
    }

    fun sendSelectedImage(bitmap: Bitmap) {
        viewModelScope.launch {
            // sendBackgroundConfigurations starts its own coroutine and emits Loading again. This
            // coroutine finishes as soon as it hands the encoded image off.
            _state.emit(State.Loading)

            // Compress to JPEG and send it as a base64 data URI
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Quality 50 on the 0–100 scale lowers the payload size. NO_WRAP keeps the Base64 text
            // on a single line with no line breaks.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            val imagem = Base64.encodeToString(byteArray, Base64.NO_WRAP)
            sendBackgroundConfigurations(1, "data:image/png;base64,$imagem", "")
        }
    }

    fun sendSelectedColor(cor: String) {
        sendBackgroundConfigurations(2, "", cor)
    }

    /**
     * Parses the string as a content URI and decodes the whole stream into a Bitmap. The use block
     * closes the stream even if decoding throws.
     */
    fun inputStreamToBitmap(imagem: String, contentResolver: ContentResolver): Bitmap {
        return contentResolver.openInputStream(Uri.parse(imagem)).use {
            BitmapFactory.decodeStream(it)
        }
    }

    /**
     * Image and colour states carry the value returned by the server, which may be null.
     */
    sealed class State {
        object Loading : State()
        object Error : State()
        object LoadedEmpty : State()
        data class LoadedWithImageSelection(val image: String?) : State()
        data class LoadedWithColorSelection(val color: String?) : State()
    }


}
