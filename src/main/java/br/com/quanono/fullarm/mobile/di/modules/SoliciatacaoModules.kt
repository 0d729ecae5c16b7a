/*
 * Declares a Koin module that wires one shared EventWebClient and a SolicitacaoViewModel, whose
 * three arguments Koin resolves by type when the view model is requested.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.EventWebClient
import br.com.quanono.fullarm.mobile.ui.modules.solicitacao.viewmodel.SolicitacaoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val solicitacaoModules = module {
    single {
        EventWebClient(preferences = get())
    }

    // usuarioClient and tratador are not defined here, so they must come from other modules loaded
    // into the same Koin container.
    viewModel {
        SolicitacaoViewModel(
            client = get(),
            usuarioClient = get(),
            tratador = get()
        )
    }
}
