/*
 * Exposes shortcut operations as suspend calls, each forwarding one ShortcutService request
 * through safeApiCall so callers get a RespostaWebClient2. Two service instances are built lazily
 * from the RetrofitClient resolved through Koin. One uses the Auth client type for reads and
 * edits. The other uses the NonRetriableAuth type and serves only the two trigger calls.
 * Login-order changes are first flattened into indexed form fields by createOrderMap.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.AtalhoLogin
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.LoginShortcutsSystem
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.ShortcutList
import br.com.quanono.fullarm.mobile.api.retrofit.service.ShortcutService
import br.com.quanono.fullarm.mobile.modelo.shortcut.Shortcut
import br.com.quanono.fullarm.mobile.modelo.shortcut.ShortcutConfigFormModel
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ShortcutWebClient(
    private val repository: PreferencesRepository
) : NewBaseClient(), WebClient, KoinComponent {

    /**
     * Built on first access, so RetrofitClient must be registered in Koin before the first
     * non-trigger call.
     */
    private val service: ShortcutService by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(
            RetrofitClient.Companion.ClientType.Auth
        ).create(ShortcutService::class.java)
    }

    private val oneTimeAuthService: ShortcutService by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(
            RetrofitClient.Companion.ClientType.NonRetriableAuth
        ).create(ShortcutService::class.java)
    }

    suspend fun getShortcuts(): RespostaWebClient2<ShortcutList> {
        // The system id is read from the preferences repository on every call, so a changed
        // selection applies to the next request.
        return safeApiCall { service.getShortcuts(repository.sistema.id) }
    }

    suspend fun getShortcutByUserLogin(): RespostaWebClient2<List<AtalhoLogin>> {
        return safeApiCall { service.buscaAtalhosLogin() }
    }

    suspend fun getLoginShortcutsNotOrderingWithSystemHeader(): RespostaWebClient2<List<LoginShortcutsSystem>> {
        return safeApiCall { service.getLoginSystemShortcutsNoOrderning() }
    }

    suspend fun executeShortcut(id: Int): RespostaWebClient2<ResponseBody> {
        // Sends the same request as triggerShortcut, through the NonRetriableAuth-based service.
        return safeApiCall { oneTimeAuthService.triggerShortcut(id) }
    }

    suspend fun getShortcutById(id: Int): RespostaWebClient2<ShortcutConfigFormModel> {
        return safeApiCall { service.getShortcut(id) }
    }

    suspend fun triggerShortcut(id: Int): RespostaWebClient2<ResponseBody> {
        return safeApiCall { oneTimeAuthService.triggerShortcut(id) }
    }

    suspend fun deleteShortcut(id: Int): RespostaWebClient2<ResponseBody> {
        return safeApiCall { service.deleteShortcut(id) }
    }

    suspend fun createShortcut(
        shortcut: Shortcut,
        actions: Map<String, String>,
        cameras: Map<String, Int>,
        sharedUsers: Map<String, Int>,
        iconConfig: Map<String, String>
    ): RespostaWebClient2<ResponseBody> {
        // The maps are passed by position, with sharedUsers before cameras, so their order must
        // follow the service method's parameters.
        return safeApiCall {
            service.createShortcut(
                shortcut.systemId,
                shortcut.description,
                shortcut.isEnabledAsWidget,
                iconConfig,
                actions,
                sharedUsers,
                cameras
            )
        }
    }

    suspend fun updateShortcut(
        shortcut: Shortcut,
        actions: Map<String, String>,
        cameras: Map<String, Int>,
        sharedUsers: Map<String, Int>,
        iconConfig: Map<String, String>
    ): RespostaWebClient2<ResponseBody> {
        // Like createShortcut but sends shortcut.id first, and here cameras come before
        // sharedUsers.
        return safeApiCall {
            service.updateShortcut(
                shortcut.id,
                shortcut.systemId,
                shortcut.description,
                shortcut.isEnabledAsWidget,
                iconConfig,
                actions,
                cameras,
                sharedUsers
            )
        }
    }

    suspend fun changeShortcutLoginOrder(shortcuts: List<AtalhoLogin>): RespostaWebClient2<ResponseBody> {
        // The list's order is the new order, and each shortcut's index becomes its ordem value.
        val orderMap = createOrderMap(shortcuts)
        return safeApiCall { service.changeLoginShortcutOrder(orderMap) }
    }

    // Builds the form fields expected by the ordering endpoint, one id/position pair per shortcut
    private fun createOrderMap(shortcuts: List<AtalhoLogin>): Map<String, Int> {
        val orderMap = mutableMapOf<String, Int>()
        shortcuts.forEachIndexed { index, atalhoLogin ->
            orderMap["ordenacao[$index][id_trigger]"] = atalhoLogin.id ?: 0
            orderMap["ordenacao[$index][ordem]"] = index
        }

        return orderMap
    }
}
