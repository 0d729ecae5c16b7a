package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.DevicesWebClient
import br.com.quanono.fullarm.mobile.mqtt.MediadorAutomacao
import br.com.quanono.fullarm.mobile.mqtt.client.AutomacaoMqttClient
import br.com.quanono.fullarm.mobile.repository.AutomacaoRepository
import br.com.quanono.fullarm.mobile.ui.modules.automacao.viewmodel.AutomacaoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Automations: one mediator shared by the automation screen, the dashboard and the MQTT client
 * that updates it, so every screen observes the same device state.
 */
val automacaoModules = module {
    single { MediadorAutomacao() }
    single { DevicesWebClient(get()) }
    single { AutomacaoMqttClient(get(), get(), get()) }
    single { AutomacaoRepository(get(), get(), get(), get()) }

    viewModel { AutomacaoViewModel(get()) }
}
