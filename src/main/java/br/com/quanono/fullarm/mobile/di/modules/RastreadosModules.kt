/*
 * Declares Koin bindings for the tracked web client, the Rastreados repository and its view model.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.TrackedWebClient
import br.com.quanono.fullarm.mobile.repository.RastreadosRepository
import br.com.quanono.fullarm.mobile.ui.modules.rastreado.viewmodel.RastreadosViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val rastreadosModules = module {
    single { TrackedWebClient(get()) }
    // One shared instance, whose two arguments are resolved by parameter type from this graph when
    // first requested.
    single { RastreadosRepository(get(), get()) }
    viewModel { RastreadosViewModel(get()) }
}
