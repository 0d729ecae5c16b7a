/*
 * Fetches system history entries as a list, wrapped in ResourceNew.
 */
package br.com.quanono.fullarm.mobile.repository.interfaces

import br.com.quanono.fullarm.mobile.modelo.historico.Historico
import br.com.quanono.fullarm.mobile.resource.ResourceNew

interface SystemHistoricRepository {
    /**
     * Every filter defaults to null, so a call with no arguments is allowed.
     */
    suspend fun getSystemHistoric(
        initialDate: String? = null,
        finalDate: String? = null,
        type: Int? = null
    ): ResourceNew<List<Historico>>
}
