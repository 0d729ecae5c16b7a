/*
 * Registers Koin definitions: the web client and repository are singletons built on first request,
 * while each screen owner gets its own CronogramaViewModel or PostergarViewModel, whose two
 * constructor arguments Koin resolves by type from the loaded definitions.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.ScheduleWebClient
import br.com.quanono.fullarm.mobile.repository.CronogramaRepository
import br.com.quanono.fullarm.mobile.ui.modules.cronograma.viewmodel.CronogramaViewModel
import br.com.quanono.fullarm.mobile.ui.modules.cronograma.viewmodel.PostergarViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Arming schedule and its postponement share one repository.
 */
val cronogramaModules = module {
    single { ScheduleWebClient(get()) }
    single { CronogramaRepository(get()) }

    viewModel { CronogramaViewModel(get(), get()) }
    viewModel { PostergarViewModel(get(), get()) }
}
