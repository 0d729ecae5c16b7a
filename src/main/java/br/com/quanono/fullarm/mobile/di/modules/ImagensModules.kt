package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.ImageWebClient
import br.com.quanono.fullarm.mobile.ui.modules.imagem.adapter.ListaImagensAdapter
import br.com.quanono.fullarm.mobile.ui.modules.imagem.viewmodel.ImagensViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val imagensModules = module {

    // Declared as factory, so every injection point receives a new adapter instance rather than
    // a shared one.
    factory { ListaImagensAdapter() }

    single { ImageWebClient(get()) }

    viewModel { ImagensViewModel(get(), get()) }

}
