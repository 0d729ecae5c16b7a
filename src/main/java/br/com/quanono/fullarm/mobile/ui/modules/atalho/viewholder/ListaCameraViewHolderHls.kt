/*
 * Binds one camera entry of a bottom-sheet list to its row: thumbnail, description, description
 * colour, click behaviour, and status text with a status badge. bindView stores the model in the
 * camera field first, and every configura step reads that field, so the assignment must stay ahead
 * of them. Cameras flagged as previously added are shown in grey and, when tapped, only show a
 * toast. Other cameras are converted with toCamera and handed to the click listener.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.widget.Toast
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ListItemCamerasBottomSheetBinding
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.camera.CamerasBottomSheetModel
import br.com.quanono.fullarm.mobile.ui.imagem.glide.GlideUtil
import br.com.quanono.fullarm.mobile.ui.service.CameraService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListaCameraViewHolderHls(val binding : ListItemCamerasBottomSheetBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Reassigned on every bind and read by the click lambda only at tap time, so a recycled holder
     * always acts on the camera it was most recently bound to.
     */
    private lateinit var camera: CamerasBottomSheetModel

    fun bindView(
        camera: CamerasBottomSheetModel,
        clickListener: (Camera) -> Unit
    ) {
        this.camera = camera
        configuraTumb()
        configuraDescricao()
        configuraClick(clickListener)
        configuraCorDescricao()
        configuraStatus()
    }

    private fun configuraStatus() {
        // The status is applied inside a coroutine on the main dispatcher, so it takes effect
        // after bindView returns rather than during it; a new scope is created for each call and
        // is not tied to this holder's lifetime.
        CoroutineScope(Dispatchers.Main).launch {
            binding.listItemCamerasStatusTextView.text =
                itemView.context?.getString(CameraService.bindStatusText(camera.toCamera()))
            binding.listItemCamerasStatusView.background = ContextCompat.getDrawable(
                binding.listItemCamerasStatusView.context,
                CameraService.bindStatusDrawable(camera.toCamera())
            )
        }
    }

    /**
     * Grey marks a camera that was already added, matching the toast shown by the click handler;
     * all other cameras get black text.
     */
    private fun configuraCorDescricao() {
        binding.itemCameraBottomSheetDescricao.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (camera.previamenteAdicionada)
                    R.color.cinzaDesabilitado
                else R.color.preto
            )
        )
    }

    private fun configuraClick(clickListener: (Camera) -> Unit) {
        val context = itemView.context
        itemView.setOnClickListener {
            if (camera.previamenteAdicionada) {
                Toast.makeText(
                    context,
                    context.getString(R.string.camera_ja_adicionada),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                clickListener(camera.toCamera())
            }
        }
    }

    /**
     * Loads camera.thumb into the thumbnail, showing a black drawable as the placeholder.
     */
    private fun configuraTumb() {
        GlideUtil.carregaImagemDrawableComPlaceHolder(
            itemView.context,
            camera.thumb,
            binding.itemCameraBottomSheetThumb,
            R.drawable.fundo_preto
        )
    }

    private fun configuraDescricao() {
        binding.itemCameraBottomSheetDescricao.text = camera.descricao
    }

}
