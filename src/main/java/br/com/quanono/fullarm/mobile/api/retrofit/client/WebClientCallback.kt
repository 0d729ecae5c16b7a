package br.com.quanono.fullarm.mobile.api.retrofit.client

/**
 * Result of one callback-style login request of [LoginWebClient]: the body on success (null for
 * empty bodies such as Void), or the message to show on failure ("" when there is none to show).
 */
interface WebClientCallback<T> {
    fun quandoSucesso(resultado: T?)
    fun quandoFalha(falha: String?)
}
