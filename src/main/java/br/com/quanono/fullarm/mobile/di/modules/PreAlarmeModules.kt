/*
 * Declares Koin bindings for the pre-alarm web client and its view model.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.PreAlarmWebClient
import br.com.quanono.fullarm.mobile.ui.modules.prealarme.viewmodel.PreAlarmeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val preAlarmeModules = module {
    single { PreAlarmWebClient(get()) }
    // Both arguments are resolved by type, and a new instance is made per ViewModel owner rather
    // than shared.
    viewModel { PreAlarmeViewModel(get(), get()) }
}
