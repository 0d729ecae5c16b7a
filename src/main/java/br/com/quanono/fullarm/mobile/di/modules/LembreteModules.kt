/*
 * Registers the reminder feature's Koin bindings. One ReminderWebClient built from the stored
 * preferences feeds one LembreteArmeRepository, which also uses PanelWebClient, and both view
 * models share that repository. PreferencesRepository, PanelWebClient and TratadorDeErros are
 * resolved from whichever loaded module declares them, and Koin throws when a view model is first
 * requested if any of them has no definition.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.PanelWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.ReminderWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.repository.LembreteArmeRepository
import br.com.quanono.fullarm.mobile.ui.modules.lembrete.viewmodel.FormularioViewModel
import br.com.quanono.fullarm.mobile.ui.modules.lembrete.viewmodel.LembreteArmeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val lembreteModules = module {
    single { ReminderWebClient(get<PreferencesRepository>()) }

    // Because this is a single, the list view model and the form view model work against the same
    // repository instance.
    single { LembreteArmeRepository(get<ReminderWebClient>(), get<PanelWebClient>()) }

    // Koin keeps each viewModel instance in its owner's ViewModelStore, so it survives
    // configuration changes.
    viewModel { LembreteArmeViewModel(get<LembreteArmeRepository>(), get<TratadorDeErros>()) }
    viewModel { FormularioViewModel(get<LembreteArmeRepository>(), get<TratadorDeErros>()) }
}
