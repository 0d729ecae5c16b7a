package br.com.quanono.fullarm.mobile.api.retrofit.modelo

import br.com.quanono.fullarm.mobile.modelo.ocorrencias.DetalhesConversasOcorrencia
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.DetalhesOcorrencia
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of GET v1/sistema/{id}/ocorrencia/{id}/conversa: the occurrence, its timeline and its
 * chat. Each part stays null when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class DetalhesOcorrenciaAndMensagens {
    var ocorrencia: Ocorrencia? = null

    @JsonProperty("detalhes_ocorrencia")
    var detalhesOcorrencia: List<DetalhesOcorrencia>? = null

    @JsonProperty("detalhes_conversas_ocorrencia")
    var detalhesConversasOcorrencia: DetalhesConversasOcorrencia? = null
}
