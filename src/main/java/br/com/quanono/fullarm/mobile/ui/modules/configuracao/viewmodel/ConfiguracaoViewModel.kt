package br.com.quanono.fullarm.mobile.ui.modules.configuracao.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import br.com.quanono.fullarm.mobile.repository.ConfiguracaoRepository

/**
 * Settings screen: changes the user's language on the server and unlinks the phone number from
 * the monitoring. Each call emits true only when the server answered with success.
 */
class ConfiguracaoViewModel(private val repository: ConfiguracaoRepository) : ViewModel() {

    fun alteraIdioma(idioma: String): LiveData<Boolean> = repository.alteraIdioma(idioma)

    fun desvincularDoMonitoramento(): LiveData<Boolean> = repository.desvincularNumeroCelular()
}
