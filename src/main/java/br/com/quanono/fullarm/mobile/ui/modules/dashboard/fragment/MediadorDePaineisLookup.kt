/*
 * Fetches a MediadorDePaineis instance from the Koin scope of the given component each time it is
 * called, using the optional qualifier and parameters.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

import android.content.ComponentCallbacks
import br.com.quanono.fullarm.mobile.mqtt.MediadorDePaineis
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MediadorDePaineisLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any> {

    /**
     * There is no caching, so each call does a new scope lookup; the return type is Any, so
     * callers must cast it.
     */
    override fun invoke(): Any = callbacks.getKoinScope().get(MediadorDePaineis::class, qualifier, parameters)
}
