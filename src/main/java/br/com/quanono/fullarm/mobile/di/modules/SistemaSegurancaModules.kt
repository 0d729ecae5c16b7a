/*
 * Registers the security-system web client, panel mediator, repository, MQTT client and view
 * models with Koin for injection by type.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.PanelWebClient
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.mqtt.MediadorDePaineis
import br.com.quanono.fullarm.mobile.mqtt.client.PainelMqttClient
import br.com.quanono.fullarm.mobile.repository.SistemaSegurancaRepository
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.viewmodel.PainelViewModel
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.viewmodel.SistemaSegurancaViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val sistemaSegurancaModules: Module = module {

    single { PanelWebClient(get()) }

    single { MediadorDePaineis() }

    // A single shared repository whose four arguments Koin resolves by type on first use.
    single { SistemaSegurancaRepository(get(), get(), get(), get()) }

    // A factory, so each injection gets a new MQTT client.
    factory { PainelMqttClient(get(), get(), get()) }

    viewModel { SistemaSegurancaViewModel(get(), get()) }

    // Callers must supply the PainelVirtual as a parameter when requesting this view model.
    viewModel { (virtual: PainelVirtual) -> PainelViewModel(get(), virtual) }
}
