package br.com.quanono.fullarm.mobile.ui.modules.prealarme.viewholder

import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ItemHeaderSemanaDataBinding
import br.com.quanono.fullarm.mobile.extension.formataDataComDiaMesAno
import br.com.quanono.fullarm.mobile.extension.getDiaDaSemana
import br.com.quanono.fullarm.mobile.extension.toDate

/**
 * Day header row of the pre-alarm list: the header item's mensagem holds the date, shown as the
 * weekday and the date.
 */
class PreAlarmeHeaderViewHolder(val binding: ItemHeaderSemanaDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTitulo(mensagem: String) {
        // An unparsable date leaves both labels empty rather than showing a recycled value.
        val data = mensagem.toDate()
        binding.itemHeaderSemanaDataDiaSemana.text = data?.getDiaDaSemana(itemView.context)
        binding.itemHeaderSemanaDataData.text = data?.formataDataComDiaMesAno(itemView.context)
    }
}
