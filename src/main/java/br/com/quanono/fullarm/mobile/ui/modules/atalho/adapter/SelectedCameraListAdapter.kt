/*
 * Holds the cameras picked for a RecyclerView, each row showing a description, an optional
 * thumbnail and a remove button. adicionaCamera appends a camera unless one with the same id is
 * already listed. addCameras replaces the whole list, and removeCamera deletes by id. Each change
 * sends the matching notify call. clickListener must be set before rows bind, and every remove
 * button calls it with its own camera.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ItemCameraSelecionadaBinding
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.ui.imagem.glide.GlideUtil

class SelectedCameraListAdapter : RecyclerView.Adapter<SelectedCameraListAdapter.SelectedCameraListViewHolder>() {

    val cameras : MutableList<Camera> = mutableListOf()
    lateinit var clickListener : (Camera) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedCameraListViewHolder {
        return SelectedCameraListViewHolder(ItemCameraSelecionadaBinding.inflate(LayoutInflater.from(parent.context), parent,false))
    }

    override fun onBindViewHolder(holder: SelectedCameraListViewHolder, position: Int) {
        holder.bindView(cameras[position], clickListener)
    }

    override fun getItemCount(): Int {
        return cameras.size
    }

    fun adicionaCamera(camera: Camera){
        for (user in cameras){
            if(user.id == camera.id){
                return
            }
        }
        cameras.add(camera)
        notifyItemInserted(cameras.size-1)
    }

    fun addCameras(cameras: List<Camera>){
        // itemCount still reports the old size here, because the field is cleared only on the next
        // line.
        notifyItemRangeRemoved(0, itemCount)
        this.cameras.clear()
        this.cameras.addAll(cameras)
        // Here cameras is the parameter, not the field. Its size equals the new list size after
        // addAll.
        notifyItemRangeInserted(0, cameras.size)
    }

    fun removeCamera(selecionada : Camera){
        // The camera must already be listed. Otherwise indexOfFirst returns -1 and removeAt(-1)
        // throws.
        val contador = cameras.indexOfFirst { it.id == selecionada.id }
        cameras.removeAt(contador)
        notifyItemRemoved(contador)
    }

    inner class SelectedCameraListViewHolder(val binding: ItemCameraSelecionadaBinding) : RecyclerView.ViewHolder(binding.root){
        private lateinit var camera: Camera

        fun bindView(camera: Camera, clickListener: (Camera) -> Unit){
            this.camera = camera
            configuraDescricao()
            configuraClick(clickListener)
            // Runs on every bind, so a recycled row slides up again each time it is rebound.
            animaView()
            // With no thumb, no image load is started for this row.
            camera.thumb?.let { configureThumb(it) }
        }

        private fun configureThumb(image: String){
            GlideUtil.carregaImagemDrawableComPlaceHolder(itemView.context, image,
                binding.itemCameraBottomSheetThumb, R.drawable.fundo_preto
            )
        }

        private fun animaView() {
            val slideUp = AnimationUtils.loadAnimation(itemView.context, R.anim.slide_up)
            itemView.startAnimation(slideUp)
        }

        private fun configuraClick(clickListener: (Camera) -> Unit) {
            binding.itemCameraSelecionadaRemover.setOnClickListener {
                clickListener.invoke(camera)
            }
        }

        private fun configuraDescricao() {
            binding.itemCameraSelecionadaDescricao.text = camera.descricao
        }
    }
}
