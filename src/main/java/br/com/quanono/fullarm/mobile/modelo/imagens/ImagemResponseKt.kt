/*
 * Maps each Imagem in a mixed list to its position among Imagem entries only, skipping headers.
 * For example, [header, A, B, header, C] gives A→0, B→1, C→2.
 */
@file:JvmName("ImagemResponseKt")

package br.com.quanono.fullarm.mobile.modelo.imagens

fun List<ImagemResponse>.toMapImages(): Map<Imagem, Int> {
    val map = linkedMapOf<Imagem, Int>()
    var indice = 0
    this.forEach {
        if (it is Imagem) {
            map[it] = indice
            indice++
        }
    }
    return map
}
