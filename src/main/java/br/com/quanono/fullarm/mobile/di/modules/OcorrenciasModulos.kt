package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.OccurrenceDetailWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.OccurrenceWebClient
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.adapter.ListaDetalhesOcorrenciaAdapter
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.adapter.ListaOcorrenciaAdapter
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.viewmodel.DetalhesOcorrenciaViewModel
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.viewmodel.OcorrenciaViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Occurrences list and details. The adapters are factories: each fragment view gets its own, as a
 * RecyclerView adapter must not be shared between views.
 */
val ocorrenciasModulos = module {
    single { OccurrenceWebClient(get()) }
    single { OccurrenceDetailWebClient(get()) }

    factory { ListaOcorrenciaAdapter() }
    factory { ListaDetalhesOcorrenciaAdapter() }

    viewModel { OcorrenciaViewModel(get(), get()) }
    viewModel { DetalhesOcorrenciaViewModel(get(), get()) }
}
