/*
 * Base for switchable peripherals. Subclasses supply on and off commands and the current state,
 * and switchStateCommand returns the command for the opposite state.
 */
package br.com.quanono.fullarm.mobile.modelo.automacao

import java.io.Serializable

abstract class Interrupter : PeripheralDevice(), CustomizableIcon {

    private var iconSourceCache: IconSource? = null
    val iconSource: IconSource? get() {
        iconSourceCache?.let { return it }
        // An icon starting with "http" becomes Remote, any other icon becomes Local, and a null
        // icon becomes Local("ic_incadescent"). The result is cached and never reset, so later
        // icon changes are not reflected.
        iconSourceCache = when ((icon)?.startsWith("http")) {
            true -> icon?.let { IconSource.Remote(it) }
            else -> IconSource.Local(icon ?: "ic_incadescent")
        }
        return iconSourceCache
    }

    abstract fun activateCommand(): EnviarComando
    abstract fun deactivateCommand(): EnviarComando
    abstract fun isActive(): Boolean
    abstract fun id(): Int
    abstract fun type(): Int

    fun switchStateCommand(): EnviarComando {
        return if(this.isActive()) {
            deactivateCommand()
        } else {
            activateCommand()
        }
    }

    sealed class IconSource : Serializable {
        data class Local(val name: String) : IconSource()
        data class Remote(val url: String) : IconSource()
    }
}
