/*
 * Key names used by UserPreferences; changing one makes data already saved under the old name
 * unreadable.
 */
@file:JvmName("UserPreferencesKt")

package br.com.quanono.fullarm.mobile.api.preferences.sessao

const val CHAVE_USER_ID = "USER_ID"

const val CHAVE_USER_NOME = "USER_NOME"

const val CHAVE_USER_PERMISSAO = "USER_PERMISSAO"

const val CHAVE_USER_IDIOMA = "USER_IDIOMA"

const val CHAVE_TOKEN_REFRESH_FAIL = "TOKEN_REFRESH_FAIL"
