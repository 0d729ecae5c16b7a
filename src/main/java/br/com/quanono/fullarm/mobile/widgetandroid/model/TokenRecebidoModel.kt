/*
 * Pairs a received token string with a success flag.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.model

data class TokenRecebidoModel(
    val token: String,
    val sucesso: Boolean
)
