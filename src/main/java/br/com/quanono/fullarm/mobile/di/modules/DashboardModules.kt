/*
 * Registers the dashboard's dependencies with Koin: shared singletons for the web client, image
 * helper, repository and MQTT client, a per-request config repository keyed by site id, and the
 * view model.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.client.DashboardWebClient
import br.com.quanono.fullarm.mobile.helper.SaveImageHelper
import br.com.quanono.fullarm.mobile.mqtt.client.DashboardMqttClient
import br.com.quanono.fullarm.mobile.repository.DashboardConfigRepository
import br.com.quanono.fullarm.mobile.repository.DashboardRepository
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewmodel.DashboardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dashboardModules = module {
    single { DashboardWebClient() }

    // Declared as single, so each get() of this type in the container receives the same instance,
    // built lazily on first request.
    single { SaveImageHelper(get()) }

    // The site id is passed in as a parameter when the repository is requested
    factory { (siteId : Int) ->
        DashboardConfigRepository(siteId, get())
    }

    single {
        DashboardRepository(
            get(),
            get(),
            get()
        )
    }

    single {
        DashboardMqttClient(
            get(),
            get(),
            get()
        )
    }

    // Koin ties each DashboardViewModel to its owner's ViewModel lifecycle, resolving both
    // arguments by type at creation.
    viewModel {
        DashboardViewModel(
            get(),
            get()
        )
    }
}
