package br.com.quanono.fullarm.mobile.api.retrofit.modelo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Body of GET v1/sistema/{id}/config-dashboard/buscar; an empty body gives the defaults (no
 * background, no logo).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class DashboardFundo {
    var dashboard: ConfigDashboard = ConfigDashboard()
}
