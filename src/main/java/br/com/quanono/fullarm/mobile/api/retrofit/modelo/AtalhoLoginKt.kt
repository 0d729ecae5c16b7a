/*
 * Maps a server login shortcut to a Shortcut, using id 0, colour dark, icon ic_error and an empty
 * description when values are missing.
 */
@file:JvmName("AtalhoLoginKt")

package br.com.quanono.fullarm.mobile.api.retrofit.modelo

import br.com.quanono.fullarm.mobile.modelo.shortcut.Shortcut

fun AtalhoLogin.toAtalho(): Shortcut = Shortcut().apply {
    id = this@toAtalho.id ?: 0
    color = this@toAtalho.cor ?: "dark"
    icon = this@toAtalho.icone ?: "ic_error"
    description = this@toAtalho.descricao ?: ""
}
