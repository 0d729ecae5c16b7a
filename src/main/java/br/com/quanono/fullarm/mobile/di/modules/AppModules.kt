/*
 * Declares the Koin dependency graph for the app: shared singletons for preferences, MQTT, web
 * clients, repositories, error handling and Crashlytics, plus ViewModel factories. Each get() is
 * filled by parameter type from any definition loaded into the same Koin application. Because
 * instances are built lazily on first request, the declaration order here does not matter.
 */
package br.com.quanono.fullarm.mobile.di.modules

import androidx.lifecycle.MutableLiveData
import br.com.quanono.fullarm.mobile.AnalyticsEvents
import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtil
import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtilImpl
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.LocationWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.UserWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.WidgetWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.application.util.DefaultErrorHandler
import br.com.quanono.fullarm.mobile.application.util.DefaultErrorHandlerImpl
import br.com.quanono.fullarm.mobile.modelo.Modulos
import br.com.quanono.fullarm.mobile.mqtt.MqttManager
import br.com.quanono.fullarm.mobile.repository.MainRepository
import br.com.quanono.fullarm.mobile.ui.modules.app.viewmodel.MainViewModel
import br.com.quanono.fullarm.mobile.ui.modules.trocasistema.viewmodel.TrocarSistemaViewModel
import br.com.quanono.fullarm.mobile.ui.player.viewmodel.AutomacoesVinculadasViewModel
import br.com.quanono.fullarm.mobile.widgetandroid.repository.WidgetRepository
import br.com.quanono.fullarm.mobile.widgetandroid.repository.WidgetRepositoryImpl
import br.com.quanono.fullarm.mobile.widgetandroid.viewModel.WidgetViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModules = module {
    single { PreferencesRepository(get()) }
    single { MqttManager(get()) }
    single { TratadorDeErros() }
    single { UserWebClient(get()) }
    single { LocationWebClient() }
    // One MutableLiveData<Modulos> serves the whole container, so every class that injects this
    // type reads from and posts to the same holder, making it shared state.
    single { MutableLiveData<Modulos>() }

    single { AnalyticsEvents(get(), get()) }

    //Repositories
    single { MainRepository(get(), get(), get(), get()) }

    // View Models
    viewModel { MainViewModel(get(), get(), get()) }

    // viewModel creates a separate instance for each ViewModel owner, such as an activity or
    // fragment, instead of one app-wide instance like single.
    viewModel { TrocarSistemaViewModel(get(), get()) }

    viewModel { AutomacoesVinculadasViewModel() }

    // Widget
    single { WidgetWebClient() }
    // Registered under the interface type only, so asking Koin for WidgetRepositoryImpl directly
    // finds no definition; the next two bindings work the same way.
    single<WidgetRepository> { WidgetRepositoryImpl(get()) }
    single<RequestErrorUtil> { RequestErrorUtilImpl(get()) }
    single<DefaultErrorHandler> { DefaultErrorHandlerImpl() }
    single { RetrofitClient() }

    viewModel {
        WidgetViewModel(get())
    }

    //FirebaseCrashlytics
    single { FirebaseCrashlytics.getInstance() }
}
