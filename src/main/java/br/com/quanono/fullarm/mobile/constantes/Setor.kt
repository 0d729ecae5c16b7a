/*
 * Integer codes that tell a plain sector from a camera sector.
 */
package br.com.quanono.fullarm.mobile.constantes

const val TIPO_SETOR = 1
const val TIPO_SETOR_CAMERA = 2
