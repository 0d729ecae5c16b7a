/*
 * Registers the login feature's Koin bindings, where the three login view models share one
 * LoginWebClient singleton. ConfirmarLoginViewModel also receives PreferencesRepository, and
 * LoginViewModel receives the Application.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.LoginWebClient
import br.com.quanono.fullarm.mobile.ui.modules.login.viewmodel.CadastrarLoginViewModel
import br.com.quanono.fullarm.mobile.ui.modules.login.viewmodel.ConfirmarLoginViewModel
import br.com.quanono.fullarm.mobile.ui.modules.login.viewmodel.LoginViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginModules = module {
    // androidApplication() only works if Koin was started with androidContext; otherwise it throws
    // when this view model is created.
    viewModel { LoginViewModel(get<LoginWebClient>(), androidApplication()) }
    viewModel { CadastrarLoginViewModel(get<LoginWebClient>()) }
    viewModel { ConfirmarLoginViewModel(get<PreferencesRepository>(), get<LoginWebClient>()) }

    // Declaring this after its users is fine because Koin resolves get() when an instance is
    // requested, not when the module is declared.
    single { LoginWebClient() }
}
