/*
 * Command payload with a numeric code plus optional targets; Pgm fills idPgm and Ewelink fills
 * idDispositivo.
 */
package br.com.quanono.fullarm.mobile.modelo.automacao

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class EnviarComando(
        val comando: Int,
        val idSistemaPortao: Int? = null,
        val idPgm: Int? = null,
        val idDispositivo: Int? = null,
        val idRele: Int? = null,
        val tipo_periferico: Int? = null
)
