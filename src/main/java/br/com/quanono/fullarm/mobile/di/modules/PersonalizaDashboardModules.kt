/*
 * Declares Koin bindings for dashboard customization: a view model created anew per injection,
 * plus a shared web client and repository.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.DashboardBackgroundWebClient
import br.com.quanono.fullarm.mobile.repository.PersonalizaDashboardRepositoryImpl
import br.com.quanono.fullarm.mobile.repository.interfaces.PersonalizaDashboardRepository
import br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.viewmodel.PersonalizaViewModel
import org.koin.dsl.module

val personalizaDashboardModules = module {
    factory { PersonalizaViewModel(get()) }

    single { DashboardBackgroundWebClient(get()) }

    // The repository is bound to its interface type, so injection points must ask for
    // PersonalizaDashboardRepository and not the implementation class.
    single<PersonalizaDashboardRepository> { PersonalizaDashboardRepositoryImpl(get(), get()) }
}
