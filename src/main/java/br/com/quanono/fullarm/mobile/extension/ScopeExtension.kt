package br.com.quanono.fullarm.mobile.extension

/**
 * Two-receiver form of kotlin.with: runs block with both values, e.g. a view and the builder that
 * configures it.
 */
inline fun <A, B, R> with(primeiro: A, segundo: B, block: (A, B) -> R): R = block(primeiro, segundo)
