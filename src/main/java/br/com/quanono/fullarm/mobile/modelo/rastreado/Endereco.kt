package br.com.quanono.fullarm.mobile.modelo.rastreado

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The monitored system's address (GET v1/sistema/{id}/endereco). The tracking repository only
 * passes it on; no screen reads its fields, so unknown keys are all ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Endereco
