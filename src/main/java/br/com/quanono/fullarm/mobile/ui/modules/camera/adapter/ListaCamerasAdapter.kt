package br.com.quanono.fullarm.mobile.ui.modules.camera.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ListItemCamerasBinding
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.ui.modules.camera.viewholder.CamerasViewHolder

/**
 * List of the system's generic (HLS) cameras on the cameras screen. A tap on a row's play or
 * recordings button is reported with the row's position in [cameras].
 */
class ListaCamerasAdapter(private val context: Context?) : RecyclerView.Adapter<CamerasViewHolder>() {

    /**
     * An ArrayList, since the screen hands it on as is to the live player.
     */
    val cameras: ArrayList<Camera> = arrayListOf()

    private var itemClick: (CamerasViewHolder.Acao, Int) -> Unit = { _, _ -> }

    fun setItemClick(itemClick: (CamerasViewHolder.Acao, Int) -> Unit) {
        this.itemClick = itemClick
    }

    fun atualizaLista(cameras: List<Camera>) {
        this.cameras.clear()
        this.cameras.addAll(cameras)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CamerasViewHolder {
        val binding = ListItemCamerasBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder reads itemClick when tapped, so a listener set after binding is used too.
        return CamerasViewHolder(context, binding) { acao, position -> itemClick(acao, position) }
    }

    override fun getItemCount(): Int = cameras.size

    override fun onBindViewHolder(holder: CamerasViewHolder, position: Int) {
        holder.bindView(cameras[position])
    }
}
