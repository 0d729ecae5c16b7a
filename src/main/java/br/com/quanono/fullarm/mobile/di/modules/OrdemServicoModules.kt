/*
 * Registers Koin bindings for a view model and a shared web client, with constructor arguments
 * resolved from the container.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.OrderServiceWebClient
import br.com.quanono.fullarm.mobile.ui.modules.os.viewmodel.OrdemServicoViewModel
import org.koin.dsl.module

val ordemServicoModules = module {
    // Because this is a factory, each injection gets a new view model, while the web client below
    // is one shared instance.
    factory { OrdemServicoViewModel(get(), get()) }

    single { OrderServiceWebClient(get()) }
}
