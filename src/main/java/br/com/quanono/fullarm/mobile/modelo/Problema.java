package br.com.quanono.fullarm.mobile.modelo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A problem type the customer can open a service order for (GET
 * v1/sistema/{id}/fullcontrol/problemas). Java so the service-order screen can both call
 * setDescricao and read .descricao; the spinner shows toString.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Problema {

    private int id;

    private String descricao = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String toString() {
        return descricao;
    }
}
