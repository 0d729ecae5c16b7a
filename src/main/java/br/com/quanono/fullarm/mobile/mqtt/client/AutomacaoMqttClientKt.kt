/*
 * Topic segment names and a JSON key that AutomacaoMqttClient compares against fixed positions of
 * incoming topics and against gate payloads.
 */
@file:JvmName("AutomacaoMqttClientKt")

package br.com.quanono.fullarm.mobile.mqtt.client

const val TOPICO_COMANDO = "comando"

const val TOPICO_PGM         = "pgm"
const val TOPICO_PGM_LIGADA = "ligada"

const val TOPICO_PORTAO        = "portao"
const val TOPICO_SONOFF        = "sonoff"
const val TOPICO_CORTINA       = "cortina"
const val TOPICO_DISPOSITIVO   = "dispositivo"
const val TOPICO_SONO_LIGADO   = "ligado"
const val TOPICO_CONECTADO     = "conectado"
const val TOPICO_CORTINA_PORCENTAGEM_ABERTURA   = "porcentagem_abertura"
const val TOPICO_CORTINA_SENTIDO_MOTOR          = "sentido_motor"
const val PORTAO_ABERTO = "aberto"

/**
 * Shares the value ligado with TOPICO_SONO_LIGADO; each is matched in a different handler, so
 * changing one does not affect the other.
 */
const val TOPICO_DISPOSITIVO_LIGADO = "ligado"
const val DEVICE_TOPIC_OFFLINE = "offline"
