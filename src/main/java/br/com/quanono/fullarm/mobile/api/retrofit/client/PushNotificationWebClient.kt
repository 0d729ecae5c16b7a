/*
 * Registers this device for push messages. It asks Firebase Messaging for the token and, once the
 * token arrives, sends the user id, the given uuid and the token to PushService.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.PushService
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PushNotificationWebClient(private val preferences: PreferencesRepository) : WebClient, KoinComponent {
    private val service by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(PushService::class.java)
    }

    fun registerDevice(uuid: String) {
        try {
            val token = FirebaseMessaging.getInstance().token

            // Only success is handled here, so a null token or a failed lookup sends nothing.
            token.addOnSuccessListener {
                if (it != null) {
                    val user = preferences.usuario
                    val call = service.registrarPush(user.id.toString(), uuid, it)
                    // The new LiveData is not kept, so the result of the registration is not
                    // reported back to the caller.
                    executaRequisicao(call, MutableLiveData())
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
