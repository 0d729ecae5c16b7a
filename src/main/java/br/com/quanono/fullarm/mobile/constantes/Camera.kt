/*
 * Integer codes for camera kinds (TIPO_) and camera models (MODELO_).
 */
package br.com.quanono.fullarm.mobile.constantes

//Tipo
const val TIPO_DGUARD = 1
const val TIPO_HLS = 2

//Modelo
const val MODELO_RTSP = 24
const val MODELO_HLS = 31
