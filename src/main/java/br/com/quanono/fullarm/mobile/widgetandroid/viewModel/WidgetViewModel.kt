/*
 * Exposes widget permission results to the UI: getPermission launches a fetch in viewModelScope
 * and pushes each response into a SharedFlow that observers collect.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.widgetandroid.model.Permissions
import br.com.quanono.fullarm.mobile.widgetandroid.repository.WidgetRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class WidgetViewModel(
    val repository: WidgetRepository
) : ViewModel() {
    /**
     * With default settings (no replay, no buffer), a value emitted while nobody collects is
     * dropped, so observers must subscribe before getPermission.
     */
    private val _permissions = MutableSharedFlow<RespostaWebClient2<out Permissions>>()
    val permissions: SharedFlow<RespostaWebClient2<out Permissions>> = _permissions.asSharedFlow()
    fun getPermission() {
        viewModelScope.launch {
            val client = repository.getWidgetPermission()
            _permissions.emit(client)
        }
    }
}
