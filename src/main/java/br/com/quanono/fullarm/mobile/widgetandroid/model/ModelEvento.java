/*
 * Holds the four display strings of one event row for the events list. getItemType reports 0,
 * which AdapterEventos treats as an ordinary row rather than a header.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.model;

import br.com.quanono.fullarm.mobile.modelo.ListItem;

public class ModelEvento implements ListItem {

    String tipoEvento;
    String descricaoEvento;
    String corEvento;
    String iconeEvento;

    public ModelEvento(String tipoEvento, String descricaoEvento, String corEvento, String iconeEvento) {
        this.tipoEvento = tipoEvento;
        this.descricaoEvento = descricaoEvento;
        this.corEvento = corEvento;
        this.iconeEvento = iconeEvento;
    }

    public String getTipoEvento() {
        return tipoEvento;
    }

    public String getDescricaoEvento() {
        return descricaoEvento;
    }

    public String getCorEvento() {
        return corEvento;
    }

    public String getIconeEvento() {
        return iconeEvento;
    }

    @Override
    public int getItemType() {
        // The value is fixed at 0, so the adapter inflates row_item for this object and casts it
        // to ModelEvento when binding.
        return 0;
    }
}
