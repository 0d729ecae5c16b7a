/*
 * Wraps the scenario endpoints of CenarioService in suspend functions, each run through
 * safeApiCall from NewBaseClient. The service is created lazily from a Koin-resolved
 * RetrofitClient using the authenticated client type. The system id is read from
 * PreferencesRepository on every call, so requests target whichever system is stored at that
 * moment. Create and update send the scenario fields together with a string map of actions.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.CenarioService
import br.com.quanono.fullarm.mobile.modelo.Scenario
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ScenarioWebClient(
    private val preferences: PreferencesRepository
): NewBaseClient(), KoinComponent {

    /**
     * Built on first access, so RetrofitClient is not resolved from Koin until the first request.
     * It uses this object's own scope when it is a KoinScopeComponent and the root scope
     * otherwise.
     */
    private val service: CenarioService by lazy {
        val scope = if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope

        return@lazy scope.get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(CenarioService::class.java)
    }

    suspend fun getScenariosBySystem() = safeApiCall {
        service.getScenariosBySystem(preferences.sistema.id)
    }

    suspend fun getScenarioById(id: Int) = safeApiCall {
        service.getScenarioWithActionsById(id)
    }

    suspend fun deleteScenarioById(id: Int) = safeApiCall {
        service.deleteScenario(id)
    }

    suspend fun createScenario(
        scenario: Scenario,
        actions: Map<String, String>
    ) = safeApiCall {
        service.createScenario(
            systemId = preferences.sistema.id,
            description = scenario.description,
            isActive = scenario.isActive,
            eventType = scenario.eventType,
            panelId = scenario.virtualPanelId,
            actions = actions
        )
    }

    /**
     * Unlike createScenario, this also sends scenario.id as eventId, which identifies the record
     * being changed.
     */
    suspend fun updateScenario(
        scenario: Scenario,
        map: Map<String, String>
    ) = safeApiCall {
        service.updateScenario(
            eventId = scenario.id,
            systemId = preferences.sistema.id,
            description = scenario.description,
            isActive = scenario.isActive,
            eventType = scenario.eventType,
            panelId = scenario.virtualPanelId,
            actions = map
        )
    }

}
