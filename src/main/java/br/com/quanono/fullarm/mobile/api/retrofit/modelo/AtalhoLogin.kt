/*
 * Login shortcut as the server sends it. Unknown JSON fields are ignored, and each absent field
 * keeps its default: null, or false for ativo.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.modelo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class AtalhoLogin(
    val ativo: Boolean? = false,
    val cor: String? = null,
    val desc_sistema: String? = null,
    val descricao: String? = null,
    val icone: String? = null,
    val id: Int? = null,
    val mensagem: String? = null,
    val sistema: Int? = null
)
