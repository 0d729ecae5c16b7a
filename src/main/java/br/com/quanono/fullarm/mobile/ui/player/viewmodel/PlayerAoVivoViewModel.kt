/*
 * Holds live player screen state that survives configuration changes: the selected page position,
 * whether command controls are visible, and the camera list. It also forwards automation commands
 * to the injected repository.
 */
package br.com.quanono.fullarm.mobile.ui.player.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.repository.AutomacaoRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlayerAoVivoViewModel : ViewModel(), KoinComponent {

    private val repository: AutomacaoRepository by inject()

    val resposta = MutableLiveData<Boolean>()

    /**
     * Stays null until setCameras or a direct assignment sets it.
     */
    var cameras: List<Camera>? = null

    private val _comandosVisiveis = MutableLiveData<Boolean>()
    val comandosVisiveis: LiveData<Boolean> = _comandosVisiveis

    private val _posicao = MutableLiveData<Int>()
    val posicao: LiveData<Int> = _posicao

    fun enviaComando(comando: EnviarComando): LiveData<Boolean> {
        // Each call returns the repository's LiveData for that single command.
        return repository.enviaComando(comando)
    }

    fun atualizaComandosVisiveis(visiveis: Boolean) {
        // Assigning value requires the main thread.
        _comandosVisiveis.value = visiveis
    }

    fun setPosicao(posicao: Int) {
        // Also a main-thread assignment, so observers of posicao receive each new page index.
        _posicao.value = posicao
    }

    fun setCameras(cameras: ArrayList<Camera>) {
        this.cameras = cameras
    }

}
