/*
 * Suspending contract for reading, posting and resetting the dashboard background configuration,
 * each result wrapped in ResourceNew.
 */
package br.com.quanono.fullarm.mobile.repository.interfaces

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.PersonalizationDashboardFields
import br.com.quanono.fullarm.mobile.resource.ResourceNew
import okhttp3.ResponseBody

interface PersonalizaDashboardRepository {
    suspend fun getConfigBackgroundDashboard(): ResourceNew<PersonalizationDashboardFields>

    /**
     * Image and color are both nullable, so a call may pass either one, both or neither.
     */
    suspend fun postConfigBackgroundDashboard(
        type: Int,
        image: String?,
        color: String?
    ): ResourceNew<PersonalizationDashboardFields>

    suspend fun resetPersonalization(): ResourceNew<ResponseBody?>
}
