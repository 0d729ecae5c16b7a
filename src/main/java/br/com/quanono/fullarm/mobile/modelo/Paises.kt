package br.com.quanono.fullarm.mobile.modelo

import android.content.Context
import android.graphics.drawable.Drawable
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.io.IOException
import java.text.Collator
import java.util.Locale

/**
 * A country of the dialing-code picker: its name, ISO code (country_code), dialing code
 * (code_area, digits only) and the asset path of its flag.
 */
class Paises(
    val nome: String,
    val country_code: String,
    val code_area: String,
    val imagem: String
) {
    companion object {

        /**
         * Every region libphonenumber dials, named in Portuguese and sorted by name. Built once,
         * on first use.
         */
        val listaDeTodosPaises: List<Paises> by lazy {
            val util = PhoneNumberUtil.getInstance()
            val portugues = Locale("pt", "BR")
            util.supportedRegions.map { regiao ->
                Paises(
                    Locale("", regiao).getDisplayCountry(portugues),
                    regiao,
                    util.getCountryCodeForRegion(regiao).toString(),
                    "bandeiras/${regiao.lowercase(Locale.ROOT)}.png"
                )
            }.sortedWith(compareBy(Collator.getInstance(portugues)) { it.nome })
        }

        /**
         * Null when the asset is missing or unreadable, so the row keeps its placeholder flag.
         */
        fun getDrawableFromAsset(context: Context, imagem: String): Drawable? =
            try {
                context.assets.open(imagem).use { Drawable.createFromStream(it, imagem) }
            } catch (e: IOException) {
                null
            }
    }
}
