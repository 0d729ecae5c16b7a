package br.com.quanono.fullarm.mobile.repository

import androidx.lifecycle.LiveData
import br.com.quanono.fullarm.mobile.api.retrofit.client.DashboardWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.DashboardFundo

/**
 * Dashboard configuration (background and logo) of one site, the system whose id it is created
 * with (a Koin factory taking the id as parameter).
 */
class DashboardConfigRepository(
    val siteId: Int,
    private val webClient: DashboardWebClient
) {

    fun consultaConfiguracao(): LiveData<RespostaWebClient<DashboardFundo>> =
        webClient.getBackgroundConfig(siteId)
}
