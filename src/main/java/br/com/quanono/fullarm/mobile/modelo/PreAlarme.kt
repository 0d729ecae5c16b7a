package br.com.quanono.fullarm.mobile.modelo

/**
 * The pre-alarm screen's clip is the same model as a history event's pre-alarm clip, so the
 * pre-alarm files name that one class here.
 */
typealias PreAlarme = br.com.quanono.fullarm.mobile.modelo.historico.PreAlarme
