/*
 * Fills a week-header row by parsing a date string and showing its weekday and its day, month and
 * year.
 */
package br.com.quanono.fullarm.mobile.ui.modules.imagem.viewholder

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.databinding.ItemHeaderSemanaDataBinding
import br.com.quanono.fullarm.mobile.extension.formataDataComDiaMesAno
import br.com.quanono.fullarm.mobile.extension.getDiaDaSemana
import br.com.quanono.fullarm.mobile.extension.toDate

class ImagensHeaderViewHolder(val binding: ItemHeaderSemanaDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindTitulo(mensagem: String) {
        val dataBinding = binding
        // When toDate returns null, both fields get null text, which clears any value left from an
        // earlier bind.
        dataBinding.itemHeaderSemanaDataDiaSemana.text = mensagem.toDate()?.let { it.getDiaDaSemana(itemView.context) }
        dataBinding.itemHeaderSemanaDataData.text = mensagem.toDate()?.let { it.formataDataComDiaMesAno(itemView.context) }
    }
}
