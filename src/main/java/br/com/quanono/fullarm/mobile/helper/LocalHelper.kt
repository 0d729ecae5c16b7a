package br.com.quanono.fullarm.mobile.helper

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's language ("pt", "es" or "en"), chosen by the user in the settings and independent of
 * the device's. It is kept in its own preferences file and applied to a context's resources, and
 * as the default Locale, by onAttach/setLocale.
 */
object LocalHelper {

    private const val PREFERENCIAS = "idioma_preferences"
    private const val IDIOMA_SELECIONADO = "IDIOMA_SELECIONADO"

    /**
     * Applies the saved language, or the device's while none was chosen.
     */
    @JvmStatic
    fun onAttach(context: Context?): Context? =
        context?.let { aplicar(it, Locale.forLanguageTag(getLanguage(it))) }

    /**
     * Applies the saved language, or idiomaPadrao (e.g. the user's language from the API) while
     * none was chosen.
     */
    @JvmStatic
    fun onAttach(context: Context?, idiomaPadrao: String): Context? =
        context?.let { aplicar(it, Locale.forLanguageTag(idiomaSalvo(it) ?: idiomaPadrao)) }

    /**
     * Language code ("pt", "es", "en"): the saved one, else the device's.
     */
    @JvmStatic
    fun getLanguage(context: Context?): String =
        context?.let { idiomaSalvo(it) } ?: Locale.getDefault().language

    /**
     * Saves and applies the language. A tag with region such as "pt-BR" is kept as its language
     * ("pt").
     */
    @JvmStatic
    fun setLocale(context: Context?, idioma: String): Context? {
        if (context == null) return null
        val locale = Locale.forLanguageTag(idioma)
        val codigo = locale.language.ifEmpty { idioma }
        context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).edit()
            .putString(IDIOMA_SELECIONADO, codigo)
            .apply()

        return aplicar(context, locale)
    }

    private fun aplicar(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuracao = Configuration(resources.configuration)
        configuracao.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuracao, resources.displayMetrics)
        return context
    }

    private fun idiomaSalvo(context: Context): String? =
        context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE)
            .getString(IDIOMA_SELECIONADO, null)
}
