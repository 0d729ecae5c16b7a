package br.com.quanono.fullarm.mobile.extension

/**
 * getOrDefault that accepts a null key (the default is returned then), for ids that may be
 * missing from a message.
 */
fun <K, V> Map<K, V>.safeGetOrDefault(key: K?, default: V?): V? =
    if (key == null) default else this[key] ?: default
