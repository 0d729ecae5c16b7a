package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.ShortcutWebClient
import br.com.quanono.fullarm.mobile.repository.ShortcutRepository
import br.com.quanono.fullarm.mobile.repository.UsuarioRepository
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel.AtalhosViewModel
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel.ShortcutFormViewModel
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel.UsuariosViewModel
import br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder.viewmodel.ShortcutWidgetOrderViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Shortcuts (list, form, widget order) and the system's users they are shared with. The web
 * client is also injected directly by the widgets.
 */
val atalhosModules = module {
    single { ShortcutWebClient(get()) }
    single { ShortcutRepository(get(), get()) }
    single { UsuarioRepository(get(), get()) }

    viewModel { AtalhosViewModel(get()) }
    // The form passes the shortcut being edited with parametersOf; the view model does not take
    // it, so it is not read here.
    viewModel { ShortcutFormViewModel(get(), get()) }
    viewModel { UsuariosViewModel(get(), get()) }
    viewModel { ShortcutWidgetOrderViewModel(get()) }
}
