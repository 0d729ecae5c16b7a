/*
 * Sends, reads and resets the dashboard background settings for the current system through an
 * authenticated Retrofit service. Each suspend method reads the system id from preferences inside
 * a safeApiCall block and returns its RespostaWebClient2 result.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.PersonalizationDashboardFields
import br.com.quanono.fullarm.mobile.api.retrofit.service.DashboardBackgroundService

import okhttp3.ResponseBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DashboardBackgroundWebClient(private val preferencesRepository: PreferencesRepository) :
    NewBaseClient(), KoinComponent {

    /**
     * Built on first use from the RetrofitClient resolved through Koin, with the Auth client type,
     * so creating this class does not create a Retrofit service.
     */
    private val service by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(DashboardBackgroundService::class.java)
    }

    suspend fun postConfigBackgroundDashboard(
        backgroundType: Int,
        backgroundImage: String?,
        backgroundColor: String?
    ): RespostaWebClient2<PersonalizationDashboardFields> =
        safeApiCall {
            // Image and colour may be null and are passed through unchanged, and backgroundType is
            // sent exactly as given.
            service.postDashboardPersonalization(
                preferencesRepository.sistema.id,
                backgroundType,
                backgroundImage,
                backgroundColor
            )
        }

    suspend fun getDashboardPersonalizationFields(): RespostaWebClient2<PersonalizationDashboardFields> =
        safeApiCall {
            service.getDashboardPersonalization(preferencesRepository.sistema.id)
        }

    suspend fun resetDashboardPersonalization(): RespostaWebClient2<ResponseBody> =
        safeApiCall {
            // The reset returns the raw ResponseBody instead of parsed personalization fields.
            service.restoreDashboardPersonalization(preferencesRepository.sistema.id)
        }
}
