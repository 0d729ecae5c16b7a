/*
 * Shows CamerasBottomSheetModel entries in a list. ListaCameraViewHolderHls binds each entry
 * together with clickListener. The list starts empty, and atualizaCameras replaces it completely.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ListItemCamerasBottomSheetBinding
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.camera.CamerasBottomSheetModel
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewholder.ListaCameraViewHolderHls

class ListaCameraAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mCameras = ArrayList<CamerasBottomSheetModel>()
    /**
     * This must be assigned before the first bind, because reading an unset lateinit property
     * throws.
     */
    lateinit var clickListener: (Camera) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemCamerasBottomSheetBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ListaCameraViewHolderHls(binding)
    }

    override fun getItemCount(): Int {
        return mCameras.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast cannot fail, because onCreateViewHolder creates only ListaCameraViewHolderHls.
        val cam = mCameras[position]
        (holder as ListaCameraViewHolderHls).bindView(cam, clickListener)
    }

    fun atualizaCameras(cameras: List<CamerasBottomSheetModel>) {
        mCameras.clear()
        mCameras.addAll(cameras)
        // No diff is computed, so every visible row is rebound, even when few cameras changed.
        notifyDataSetChanged()
    }
}
