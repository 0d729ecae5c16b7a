/*
 * Maps shortcut colours and icons to Android resource ids and lists the string keys for both. The
 * colour and drawable vals hold R ids. DEAFULT and IC_DEFAULT are fallbacks that reuse DARK and
 * IC_INCADESCENT. ICONES and CORES are ordered lists of key strings, and CORES follows the same
 * order as the colour vals. SHARED and MINE are a flag pair, 1 and 0.
 */
package br.com.quanono.fullarm.mobile.constantes

import br.com.quanono.fullarm.mobile.R

//Cores
val DARK = R.color.atalho_dark
val ROYAL = R.color.atalho_royal
val ASSERTIVE = R.color.atalho_assertive
val ENERGIZED = R.color.atalho_energized
val BALANCED = R.color.atalho_balanced
val CALM = R.color.atalho_calm
val POSITIVE = R.color.atalho_positive
val VERDE_FORTE = R.color.atalho_verde_forte
val LARANJA = R.color.atalho_laranja
val CINZA = R.color.atalho_cinza
val MARROM = R.color.atalho_marrom
val ROSA = R.color.atalho_rosa
/**
 * Holds the same resource id as DARK, so changing DARK also changes the default colour.
 */
val DEAFULT = DARK

//Icones
val IC_SECURITY = R.drawable.ic_escudo_black
val IC_SIRENE = R.drawable.ic_svg_sirene
val IC_IRRIGATION = R.drawable.ic_svg_irrigation
val IC_FAN = R.drawable.ic_svg_fan
val IC_HUMIDIFIER = R.drawable.ic_svg_humidifier
val IC_LOCK_DOOR = R.drawable.ic_svg_lock_door
val IC_LOCK = R.drawable.ic_cadeado_fechado
val IC_UNLOCK = R.drawable.ic_cadeado_aberto
val IC_DOWNLOAD = R.drawable.ic_svg_download
val IC_UPLOAD = R.drawable.ic_svg_upload
val IC_HOME = R.drawable.ic_svg_home
val IC_INCADESCENT = R.drawable.ic_lampada
val IC_CLOCK = R.drawable.ic_svg_clock
val IC_BIKE = R.drawable.ic_svg_bike
val IC_CAR = R.drawable.ic_svg_car
val IC_TRAIN = R.drawable.ic_svg_train_black
val IC_CAP = R.drawable.ic_svg_school_black
val IC_BOOK = R.drawable.ic_svg_book
val IC_FILM = R.drawable.ic_svg_film
val IC_JOYSTICK = R.drawable.ic_svg_gamepad
val IC_EXPLORE = R.drawable.ic_svg_explore
val IC_COFFE = R.drawable.ic_svg_coffe
val IC_SUITCASE = R.drawable.ic_svg_work
val IC_CARD = R.drawable.ic_svg_credit_card
val IC_SHOPPING = R.drawable.ic_svg_shopping
val IC_POWER = R.drawable.ic_svg_power
val IC_KEY = R.drawable.ic_svg_key
val IC_SETTINGS = R.drawable.ic_svg_settings
val IC_WRENCH = R.drawable.ic_svg_build
val IC_KEYBOARD = R.drawable.ic_svg_keyboard
val IC_CLOUD = R.drawable.ic_svg_cloud
val IC_SUNNY = R.drawable.ic_svg_sunny
val IC_STAR = R.drawable.ic_svg_star
val IC_STOP = R.drawable.ic_svg_stop
val IC_HEART = R.drawable.ic_svg_heart
val IC_PORTAO_ABERTO = R.drawable.ic_svg_portao_aberto
val IC_PORTAO_FECHADO = R.drawable.ic_svg_portao_fechado
val IC_BATHTUB = R.drawable.ic_svg_bathtub
val IC_BED_SLEEPING = R.drawable.ic_svg_bed_sleeping
val IC_AIR_CONDITIONER = R.drawable.ic_svg_air_conditioner
val IC_CHARCOAL_GRILL = R.drawable.ic_svg_charcoal_grill
val IC_POWER_PLUG = R.drawable.ic_svg_power_plug
val IC_KITCHEN = R.drawable.ic_svg_kitchen
val IC_LIVING_ROOM = R.drawable.ic_svg_living_room
val IC_TABLEWARE = R.drawable.ic_svg_tableware
val IC_DINNER_TABLE = R.drawable.ic_svg_dinner_table
val IC_CHECK = R.drawable.ic_check
/**
 * Fallback icon; it is the same lamp drawable held by IC_INCADESCENT.
 */
val IC_DEFAULT = IC_INCADESCENT

/**
 * Ordered list of 45 icon key strings. Not every key matches a constant name. The list has
 * "security-on" with a hyphen, plus "ic_utensils" and "ic_checked", while the constants are
 * IC_SECURITY and IC_CHECK, with no utensils constant. Any lookup from these keys to drawables has
 * to match each string exactly as written.
 */
val ICONES = listOf(
    "ic_lock",
    "ic_unlock",
    "security-on",
    "ic_sirene",
    "ic_portao_fechado",
    "ic_portao_aberto",
    "ic_home",
    "ic_irrigation",
    "ic_fan",
    "ic_humidifier",
    "ic_lock_door",
    "ic_incadescent",
    "ic_clock",
    "ic_bike",
    "ic_car",
    "ic_train",
    "ic_utensils",
    "ic_cap",
    "ic_book",
    "ic_film",
    "ic_joystick",
    "ic_explore",
    "ic_coffe",
    "ic_suitcase",
    "ic_card",
    "ic_shopping",
    "ic_power",
    "ic_key",
    "ic_settings",
    "ic_wrench",
    "ic_keyboard",
    "ic_cloud",
    "ic_sunny",
    "ic_star",
    "ic_stop",
    "ic_heart",
    "ic_checked",
    "ic_bathtub",
    "ic_bed_sleeping",
    "ic_air_conditioner",
    "ic_charcoal_grill",
    "ic_power_plug",
    "ic_kitchen",
    "ic_living_room",
    "ic_dinner_table"
)

/**
 * Twelve colour keys, one for each colour val above and in the same order. For example,
 * "verde_forte" sits at index 7, matching VERDE_FORTE, the eighth val.
 */
val CORES = listOf(
    "dark",
    "royal",
    "assertive",
    "energized",
    "balanced",
    "calm",
    "positive",
    "verde_forte",
    "laranja",
    "cinza",
    "marrom",
    "rosa"
)

/**
 * Flag pair in which 1 marks SHARED and 0 marks MINE.
 */
const val SHARED = 1
const val MINE = 0
