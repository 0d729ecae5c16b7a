/*
 * Turns theme colour names and icon names into Android resource ids: a rounded background
 * drawable, a colour value and an icon drawable. Each lookup is a plain when over fixed,
 * case-sensitive names, and a name that matches nothing gives a fallback instead of failing. The
 * receiver extensions at the end only forward to the top-level functions. Their @JvmName
 * annotations keep their JVM signatures apart from the top-level functions of the same name, which
 * would otherwise compile to the same static method.
 */
package br.com.quanono.fullarm.mobile.constantes

import androidx.annotation.DrawableRes
import br.com.quanono.fullarm.mobile.R

@DrawableRes
fun getBackgroundDrawableColor(cor : String?) : Int{
    // A null name skips the when entirely. An unmatched name, for example "azul", enters the when
    // but hits no branch. Both end at the return below.
    if(cor != null)
    when(cor){
        "balanced" -> return R.drawable.background_redondo_balanced
        "energized" -> return R.drawable.background_redondo_energized
        "calm" -> return R.drawable.background_redondo_calm
        "royal" -> return R.drawable.background_redondo_royal
        "positive" -> return R.drawable.background_redondo_positive
        "assertive" -> return R.drawable.background_redondo_assertive
        "laranja" ->  return R.drawable.background_redondo_laranja
        "verde_forte" ->  return R.drawable.background_redondo_verde_forte
        "marrom" ->  return R.drawable.background_redondo_marrom
        "rosa" ->  return R.drawable.background_redondo_rosa
        "cinza" ->  return R.drawable.background_redondo_cinza
        "dark" ->  return R.drawable.background_redondo_dark
    }
    // This fallback is the same drawable as the "dark" branch, so null, unknown and "dark" all
    // give one result.
    return R.drawable.background_redondo_dark
}
/**
 * Uses the same twelve colour names as getBackgroundDrawableColor but returns colour constants.
 * Null or unmatched names fall back to DEAFULT rather than to DARK.
 */
fun getColorIntRes(cor: String?) : Int{
    if(cor != null)
    when(cor){
        "balanced" -> return BALANCED
        "energized" -> return ENERGIZED
        "calm" -> return CALM
        "royal" -> return ROYAL
        "positive" -> return POSITIVE
        "assertive" -> return ASSERTIVE
        "laranja" ->  return LARANJA
        "verde_forte" ->  return VERDE_FORTE
        "marrom" ->  return MARROM
        "dark" ->  return DARK
        "cinza" ->  return CINZA
        "rosa" ->  return ROSA
    }
    return DEAFULT
}
/**
 * The key strings do not always match the constant names. "security-on" gives IC_SECURITY,
 * "ic_utensils" gives IC_TABLEWARE and "ic_checked" gives IC_CHECK.
 */
fun getIconDrawableRes(icon : String) : Int{
    when(icon){
        "ic_air_conditioner" -> return IC_AIR_CONDITIONER
        "ic_dinner_table" -> return IC_DINNER_TABLE
        "ic_keyboard" -> return IC_KEYBOARD
        "ic_living_room" -> return IC_LIVING_ROOM
        "ic_power_plug" -> return IC_POWER_PLUG
        "ic_portao_fechado" -> return IC_PORTAO_FECHADO
        "ic_humidifier" -> return IC_HUMIDIFIER
        "security-on" -> return IC_SECURITY
        "ic_lock_door" -> return IC_LOCK_DOOR
        "ic_charcoal_grill" -> return IC_CHARCOAL_GRILL
        "ic_shopping" -> return IC_SHOPPING
        "ic_bathtub" -> return IC_BATHTUB
        "ic_bike" -> return IC_BIKE
        "ic_book" -> return IC_BOOK
        "ic_card" -> return IC_CARD
        "ic_film" -> return IC_FILM
        "ic_home" -> return IC_HOME
        "ic_joystick" -> return IC_JOYSTICK
        "ic_lock" -> return IC_LOCK
        "ic_star" -> return IC_STAR
        "ic_stop" -> return IC_STOP
        "ic_sirene" -> return IC_SIRENE
        "ic_unlock" -> return IC_UNLOCK
        "ic_upload" -> return IC_UPLOAD
        "ic_wrench" -> return IC_WRENCH
        "ic_bed_sleeping" -> return IC_BED_SLEEPING
        "ic_suitcase" -> return IC_SUITCASE
        "ic_clock" -> return IC_CLOCK
        "ic_cloud" -> return IC_CLOUD
        "ic_coffe" -> return IC_COFFE
        "ic_heart" -> return IC_HEART
        "ic_cap" -> return IC_CAP
        "ic_car" -> return IC_CAR
        "ic_fan" -> return IC_FAN
        "ic_key" -> return IC_KEY
        "ic_power" -> return IC_POWER
        "ic_sunny" -> return IC_SUNNY
        "ic_train" -> return IC_TRAIN
        "ic_explore" -> return IC_EXPLORE
        "ic_incadescent" -> return IC_INCADESCENT
        "ic_download" -> return IC_DOWNLOAD
        "ic_settings" -> return IC_SETTINGS
        "ic_kitchen" -> return IC_KITCHEN
        "ic_irrigation" -> return IC_IRRIGATION
        "ic_utensils" -> return IC_TABLEWARE
        "ic_portao_aberto" -> return IC_PORTAO_ABERTO
        "ic_checked" -> return IC_CHECK
    }
    // An empty string lands here, including a null passed through the nullable extension below.
    return IC_DEFAULT
}

/**
 * Colour resource of a colour name, the same lookup as getColorIntRes.
 */
val String?.colorIntRes: Int
    /**
     * Without this name, the getter would compile to the same JVM signature as the top-level
     * getColorIntRes(String).
     */
    @JvmName("colorIntResOf")
    get() = getColorIntRes(this)

/**
 * Receiver forms of getColorIntRes and getIconDrawableRes, as most Kotlin callers use them.
 */
@JvmName("getColorIntResOf")
fun String?.getColorIntRes(): Int = getColorIntRes(this)

/**
 * Null is first turned into an empty string. That matches no branch, so it returns IC_DEFAULT.
 */
@JvmName("getIconDrawableResOf")
fun String?.getIconDrawableRes(): Int = getIconDrawableRes(this.orEmpty())
