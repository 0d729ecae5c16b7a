/*
 * Renders each list item as one line of white text in the framework's selectable list row, showing
 * the Device's descricao and cutting long text with an ellipsis at the end.
 */
package br.com.quanono.fullarm.mobile.ui.player.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device

class AutomacoesVinculadasCamerasAdapter(context: Context) :
    ArrayAdapter<Any>(context, android.R.layout.simple_selectable_list_item) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val obj = getItem(position)

        // The layout passed to the constructor has a TextView as its root, so this cast holds, and
        // the parent's recycling of convertView is kept.
        val v = super.getView(position, convertView, parent) as TextView
        v.setTextColor(ContextCompat.getColor(v.context, R.color.branco))
        v.ellipsize = TextUtils.TruncateAt.END

        v.isSingleLine = true
        // Any item that is not a Device, or a Device with null descricao, shows as blank instead
        // of its toString text.
        v.text = (obj as? Device)?.descricao.orEmpty()
        return v
    }
}
