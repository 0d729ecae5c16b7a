/*
 * Registers the scenario layer with Koin, where the web client and repository are shared
 * singletons feeding two view models.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.ScenarioWebClient
import br.com.quanono.fullarm.mobile.repository.ScenarioRepository
import br.com.quanono.fullarm.mobile.ui.modules.cenario.viewmodel.CenarioViewModel
import br.com.quanono.fullarm.mobile.ui.modules.cenario.viewmodel.ScenarioFormViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cenarioModules = module {
    single { ScenarioWebClient(get()) }
    // All three constructor arguments are resolved by type, so each must be registered in a loaded
    // module.
    single { ScenarioRepository(get(), get(), get()) }
    viewModel { CenarioViewModel(get()) }
    viewModel { ScenarioFormViewModel(get()) }
}
