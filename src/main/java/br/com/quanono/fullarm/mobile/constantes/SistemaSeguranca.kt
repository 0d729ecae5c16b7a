/*
 * Integer sensor type codes, with the shown values running from 2 to 5.
 */
package br.com.quanono.fullarm.mobile.constantes

//cd_tipo_sensor
const val SENSOR_IVP = 2
const val SENSOR_AGNETICO = 3
const val SENSOR_OPTICO = 4
const val SENSOR_CAMERA = 5
