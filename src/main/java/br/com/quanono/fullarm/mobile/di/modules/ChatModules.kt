/*
 * Wires chat dependencies into Koin, where the web client and repository are singletons.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.ChatWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.ChatService
import br.com.quanono.fullarm.mobile.mqtt.client.ChatMqttClient
import br.com.quanono.fullarm.mobile.repository.ChatRepository
import br.com.quanono.fullarm.mobile.ui.modules.chat.viewmodel.ChatViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val chatModules = module {
    // ChatService is built from the Retrofit instance using the Auth client type.
    single { ChatWebClient(get(), get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth).create(ChatService::class.java)) }
    single { ChatRepository(get(), get()) }
    // The caller must supply the ChatMqttClient through parametersOf, because it is not resolved
    // from the container.
    viewModel { (client: ChatMqttClient) -> ChatViewModel(get(), client) }
}
