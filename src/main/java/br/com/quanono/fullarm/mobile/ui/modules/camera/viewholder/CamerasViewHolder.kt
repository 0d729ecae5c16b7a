/*
 * Fills one list row for a Camera with its description, a status label and coloured badge, a
 * recordings button and a thumbnail. The row never acts on a tap itself. Each tap goes to the
 * itemClick callback from the owner as an Acao plus the holder's absolute adapter position, so the
 * callback must find the camera by that position. Play taps are passed on only when the camera has
 * an hls value.
 */
package br.com.quanono.fullarm.mobile.ui.modules.camera.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ListItemCamerasBinding
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.ui.imagem.glide.GlideUtil
import br.com.quanono.fullarm.mobile.ui.service.CameraService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CamerasViewHolder(
    private val context: Context?,
    private val binding: ListItemCamerasBinding,
    private val itemClick: (Acao, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Tells itemClick which control was tapped. The Int passed with it is the row position, not a
     * camera id.
     */
    enum class Acao {
        GRAVACOES, REPRODZIR
    }

    fun bindView(camera: Camera) {
        binding.listItemCamerasDescricao.text = camera.descricao
        bindStatus(camera)
        bindGravacao(camera)
        bindImagem(camera)
        // The lambda captures the camera from this bind, so after recycling the hls check uses the
        // newly bound item. A tap on a camera without hls does nothing.
        binding.listItemCamerasPlay.setOnClickListener {
            if (camera.hls != null) {
                itemClick(Acao.REPRODZIR, absoluteAdapterPosition)
            }
        }
    }

    private fun bindImagem(camera: Camera) {
        binding.listItemCamerasImageView.apply {
            // A null thumb shows the placeholder, so a recycled row drops the previous image.
            GlideUtil.carregaImagemDrawableComPlaceHolder(
                context,
                camera.thumb,
                this,
                R.drawable.fundo_preto
            )
        }
    }

    private fun bindGravacao(camera: Camera) {
        // The listener is set only when the button is shown. When it is GONE, an old listener may
        // remain, but the hidden view cannot be tapped.
        if (camera.tem_gravacao) {
            binding.listItemCamerasGravacao.visibility = View.VISIBLE
            binding.listItemCamerasGravacao.setOnClickListener {
                itemClick(Acao.GRAVACOES, absoluteAdapterPosition)
            }
        } else {
            binding.listItemCamerasGravacao.visibility = View.GONE
        }
    }

    private fun bindStatus(camera: Camera) {
        // The block is sent to the main dispatcher, so the status views update just after bindView
        // returns, not during it. CameraService supplies both resource ids.
        CoroutineScope(Dispatchers.Main).launch {
            binding.listItemCamerasStatusTextView.text =
                context?.getString(CameraService.bindStatusText(camera))
            binding.listItemCamerasStatusView.background =
                ContextCompat.getDrawable(
                    binding.listItemCamerasStatusView.context,
                    CameraService.bindStatusDrawable(camera)
                )
        }
    }
}
