/*
 * Builds a custom Google Maps info window for a marker. The window is filled from the Posicao last
 * passed to setPositionData, not from the marker itself.
 */
package br.com.quanono.fullarm.mobile.ui.modules.rastreado.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.modelo.rastreado.Posicao

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class InfoWindowAdapter(val context: Context): GoogleMap.InfoWindowAdapter {

    private  var positionData: Posicao? = null

    /**
     * getInfoWindow always returns a view, so Google Maps never falls back to this method.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    /**
     * A fresh layout is inflated on every call. If setPositionData was never called, both texts
     * are set to null and show empty.
     */
    override fun getInfoWindow(marker: Marker): View {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater.inflate(R.layout.custom_marker_info_window, null, false)

        val markerText: TextView = v.findViewById(R.id.text_custom_info_window)
        val markerTileText: TextView = v.findViewById(R.id.text_custom_info_window_title)

        markerText.text = positionData?.data_comunicacao
        markerTileText.text = positionData?.descricao

        return v
    }

    /**
     * One Posicao is shared by every marker using this adapter. It must be set before the window
     * opens.
     */
    fun setPositionData(position: Posicao){
        this.positionData = position
    }


}
