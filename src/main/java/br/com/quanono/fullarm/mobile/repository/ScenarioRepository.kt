/*
 * Wraps the scenario and panel web clients so that each call returns a ResourceNew: the response
 * data when the status is SUCCESS, and otherwise an error state built by RequestErrorUtil from the
 * same response. Any status other than SUCCESS counts as failure. Create and update first flatten
 * the scenario's actions into indexed form fields and send them along with the scenario.
 */
package br.com.quanono.fullarm.mobile.repository

import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtil
import br.com.quanono.fullarm.mobile.api.retrofit.client.PanelWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.api.retrofit.client.ScenarioWebClient
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.modelo.Scenario
import br.com.quanono.fullarm.mobile.modelo.ScenarioWithActions
import br.com.quanono.fullarm.mobile.resource.ResourceNew
import okhttp3.ResponseBody

class ScenarioRepository(
    private val scenarioWebClient: ScenarioWebClient,
    private val panelWebClient: PanelWebClient,
    private val errorUtil: RequestErrorUtil
) {

    /**
     * Same pattern as every fetch below: the web client's data is passed through unchanged on
     * SUCCESS, and the error is never set alongside it.
     */
    suspend fun getScenarios(): ResourceNew<List<Scenario>> {
        val requestResponse = scenarioWebClient.getScenariosBySystem()

        if (requestResponse.status == RespostaWebClient2.Status.SUCCESS) {
            return ResourceNew(data = requestResponse.data)
        }

        return ResourceNew(error = errorUtil.getViewErrorStateByResponse(requestResponse))
    }

    suspend fun getSystemVirtualPanels(): ResourceNew<List<PainelVirtual>> {
        val requestResponse = panelWebClient.getSystemVirtualPanels()

        if (requestResponse.status == RespostaWebClient2.Status.SUCCESS) {
            return ResourceNew(data = requestResponse.data)
        }

        return ResourceNew(error = errorUtil.getViewErrorStateByResponse(requestResponse))
    }

    suspend fun getScenarioWithActionsById(id: Int): ResourceNew<ScenarioWithActions> {
        val requestResponse = scenarioWebClient.getScenarioById(id)

        if (requestResponse.status == RespostaWebClient2.Status.SUCCESS) {
            return ResourceNew(data = requestResponse.data)
        }

        return ResourceNew(error = errorUtil.getViewErrorStateByResponse(requestResponse))
    }

    suspend fun deleteScenarioById(id: Int): ResourceNew<ResponseBody> {
        val requestResponse = scenarioWebClient.deleteScenarioById(id)

        if (requestResponse.status == RespostaWebClient2.Status.SUCCESS) {
            return ResourceNew(data = requestResponse.data)
        }

        return ResourceNew(error = errorUtil.getViewErrorStateByResponse(requestResponse))
    }

    /**
     * Returns true on SUCCESS and discards the response body, so callers learn only whether the
     * call succeeded.
     */
    suspend fun createScenario(scenario: ScenarioWithActions): ResourceNew<Boolean> {
        val actionToSubmit = createActionsMap(scenario)
        val requestResponse = scenarioWebClient.createScenario(scenario, actionToSubmit)

        if (requestResponse.status == RespostaWebClient2.Status.SUCCESS) {
            return ResourceNew(data = true)
        }

        // Passes false as the first argument together with the error state, so failures carry both
        // values.
        return ResourceNew(false, errorUtil.getViewErrorStateByResponse(requestResponse))
    }

    suspend fun updateScenario(scenario: ScenarioWithActions): ResourceNew<Boolean> {
        val actionToSubmit = createActionsMap(scenario)
        val requestResponse = scenarioWebClient.updateScenario(scenario, actionToSubmit)

        if (requestResponse.status == RespostaWebClient2.Status.SUCCESS) {
            return ResourceNew(data = true)
        }

        return ResourceNew(false, errorUtil.getViewErrorStateByResponse(requestResponse))
    }

    /**
     * Builds a flat map of form-field names to string values. Null or empty actions give an empty
     * map, so the scenario is still sent, with no action fields.
     */
    private fun createActionsMap(scenario: ScenarioWithActions): Map<String, String> {
        val actionToSubmit = mutableMapOf<String, String>()
        // Each action adds three keys under its list index. For example, two actions give six
        // entries, acoes[0][id_dispositivo] through acoes[1][tipo_periferico]. Values go through
        // toString(), so a null field becomes "null".
        scenario.actions?.forEachIndexed { index, model ->
            actionToSubmit["acoes[$index][id_dispositivo]"] = model.deviceId.toString()
            actionToSubmit["acoes[$index][tipo_comando]"] = model.commandType.toString()
            actionToSubmit["acoes[$index][tipo_periferico]"] = model.peripheralType.toString()
        }
        return actionToSubmit
    }
}
