/*
 * Registers the history feature with Koin: the web client and repository live as singletons, while
 * each view model owner gets its own view model, and every get() is resolved from the container
 * when first requested.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.HistoricWebClient
import br.com.quanono.fullarm.mobile.repository.SystemHistoricRepositoryImpl
import br.com.quanono.fullarm.mobile.repository.interfaces.SystemHistoricRepository
import br.com.quanono.fullarm.mobile.ui.modules.historico.viewmodel.DetalheEventoViewModel
import br.com.quanono.fullarm.mobile.ui.modules.historico.viewmodel.HistoricoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val historicoModules = module {

    single {
        HistoricWebClient(get())
    }

    viewModel { HistoricoViewModel(get()) }

    // Bound under the interface type, so only requests for SystemHistoricRepository resolve to
    // this implementation.
    single<SystemHistoricRepository> {
        SystemHistoricRepositoryImpl(get(), get())
    }

    viewModel { DetalheEventoViewModel(get()) }

}
