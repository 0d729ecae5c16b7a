/*
 * Generic holder pairing optional data with an optional plain-text error.
 */
package br.com.quanono.fullarm.mobile.resource

class Resource<T>(
    val dado: T? = null,
    val erro: String? = null
)
