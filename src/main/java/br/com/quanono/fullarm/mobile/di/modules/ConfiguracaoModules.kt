/*
 * Registers in a Koin module the web clients, repository and view models behind the settings
 * screens, each resolving its constructor arguments by type from the container.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.preferences.dispositivo.AreaPreferences
import br.com.quanono.fullarm.mobile.api.retrofit.client.ConfigWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.NotificationWebClient
import br.com.quanono.fullarm.mobile.repository.ConfiguracaoRepository
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.viewmodel.ConfiguracaoViewModel
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.viewmodel.NotificacaoViewModel
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.viewmodel.SomViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val configuracaoModules = module {
    single { NotificationWebClient(get()) }
    // AreaPreferences is built inline rather than resolved, so only this client holds that
    // instance.
    single { ConfigWebClient(get(), AreaPreferences(get())) }

    single { ConfiguracaoRepository(get()) }

    // Unlike the shared single entries, each viewModel instance follows its Android owner's
    // lifecycle.
    viewModel { ConfiguracaoViewModel(get()) }
    viewModel { NotificacaoViewModel(get(), get()) }
    viewModel { SomViewModel(get(), get()) }
}
