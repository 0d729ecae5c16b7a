/*
 * Loads the cameras for the camera screen and exposes them as a StateFlow of State values. It
 * picks a D-Guard or an HLS source from the video type in the system modules.
 * getCamerasBySystemModules is the entry point: it emits Loading, then hands off to one of two
 * loaders, each of which ends in Error, NoCameras or a filled state. For D-Guard images, setCamera
 * stores the credentials and link on the repository before getNewDguardImage refreshes the bitmap
 * exposed through dGuardBitmap.
 */
package br.com.quanono.fullarm.mobile.ui.modules.camera.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.extension.toBase64
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.camera.CameraDguard
import br.com.quanono.fullarm.mobile.repository.CameraRepository
import br.com.quanono.fullarm.mobile.repository.MainRepository
import br.com.quanono.fullarm.mobile.resource.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CameraViewModel(
    private val repository      : CameraRepository,
    private val errorHandler    : TratadorDeErros,
    private val mainRepository  : MainRepository
  ) : ViewModel() {

  sealed class State{
    object Loading               : State()
    object NoCameras             : State()
    class  FilledWithGeneric(val cameras : List<Camera>)      : State()
    class  FilledWithDguard (val cameras : List<CameraDguard>): State()
    class  Error(val error: ErrorState)                       : State()
  }

  init {
    // Each non-null repository error is passed to the error handler and then cleared on the
    // repository.
    repository.erro.observeForever {
      it?.let {
        errorHandler.trata(status = it)
        repository.limpaErro()
      }
    }
  }

  private val mState : MutableStateFlow<State> = MutableStateFlow(State.Loading)
  val state                                    : StateFlow<State> = mState.asStateFlow()

  val dGuardBitmap                             : LiveData<Bitmap> = repository.dGuardBitmap


  /**
   * Although marked suspend, this only launches a coroutine, so the caller does not wait for the
   * cameras to load.
   */
  private suspend fun getCamerasHls() = viewModelScope.launch {
    val response =  repository.getCameras()
    when{
      // An error takes precedence over data; if both are null, nothing is emitted and the state
      // stays at its previous value, Loading when reached from getCamerasBySystemModules.
      response.error != null -> mState.emit(State.Error(response.error!!))
      response.data != null  ->{
        when{
          response.data!!.isEmpty() ->mState.emit(State.NoCameras)
          else                           ->mState.emit(State.FilledWithGeneric(response.data!!))
        }
      }
    }
  }

  fun getCamerasParaVinculoAtalho() = repository.consultarCamerasParaVinculoAtalho()

  private fun getCamerasDguard() = viewModelScope.launch {
    val response = repository.getDguardCameras()

    when{
      response.error != null -> mState.emit(State.Error(response.error!!))
      response.data != null  ->{
        when{
          response.data!!.isEmpty() -> mState.emit(State.NoCameras)
          else                        -> mState.emit(State.FilledWithDguard(response.data!!))

        }
      }
    }
  }

  fun getNewDguardImage() {
    viewModelScope.launch { repository.updateDguardImageBmp() }
  }

  fun setCamera(camera: CameraDguard){
    // The token is login and senha joined by a colon and Base64-encoded, so user and pass give the
    // Base64 of "user:pass".
    repository.token = "${camera.login}:${camera.senha}".toBase64()
    repository.link = camera.imagem_link
  }


  fun getCamerasBySystemModules() {
    viewModelScope.launch {
      mState.emit(State.Loading)

      with(mainRepository.getSystemModules()){
        if(error != null){
          mState.emit(State.Error(error!!))
          return@launch
        }

        // tipo_video selects the camera source: 1 = D-Guard, 2 = HLS
        when(data?.video?.tipo_video?.toIntOrNull()){
          1    -> getCamerasDguard()
          2    -> getCamerasHls()
          null -> mState.emit(State.Error(ErrorState.UnexpectedErrorState()))
        }
      }
    }
  }

}
