/*
 * Holds optional data plus an optional typed ErrorState, both null by default.
 */
package br.com.quanono.fullarm.mobile.resource

class ResourceNew<T>(
    val data: T? = null,
    val error: ErrorState? = null,
)
