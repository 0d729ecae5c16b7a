/*
 * Carries the data for one event request: an event type code, a latitude/longitude pair with a
 * flag saying whether that position is valid, and the target system id, all exposed read-only
 * through getters.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.model;

public class PacoteEvento {

    /**
     * The fields are boxed types, so any of them may be null, and a caller unboxing a getter
     * result must check first.
     */
    Integer tipoEvento;
    Double latitude;
    Double longitude;
    Boolean posicaoValida;
    Integer idSistema;

    public PacoteEvento(Integer tipoEvento, Double latitude, Double longitude, Boolean posicaoValida, Integer idSistema) {
        this.tipoEvento = tipoEvento;
        this.latitude = latitude;
        this.longitude = longitude;
        this.posicaoValida = posicaoValida;
        this.idSistema = idSistema;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Boolean getPosicaoValida() {
        return posicaoValida;
    }

    public Integer getTipoEvento() {
        return tipoEvento;
    }

    public Integer getIdSistema() {
        return idSistema;
    }
}
