/*
 * Pairs numero with ddi as an immutable value with generated equals, hashCode and copy.
 */
package br.com.quanono.fullarm.mobile.modelo.login

data class NumeroLogin(val numero: String,
                       val ddi: String)
