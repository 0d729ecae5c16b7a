/*
 * Fetches a system's dashboard devices and its background configuration as Call objects that the
 * caller runs.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.DashboardFundo
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DashboardService {

    @GET("v4/sistema/{id_sistema}/mobile/dashboard")
    fun getAllDevices(@Path("id_sistema") idSistema: Int): Call<List<Device>>

    /**
     * The placeholder here is named id_sistema_atual, but it takes a system id just as
     * getAllDevices does.
     */
    @GET("v1/sistema/{id_sistema_atual}/config-dashboard/buscar")
    fun getBackgroundConfig(@Path("id_sistema_atual") idSistema: Int): Call<DashboardFundo>

}
