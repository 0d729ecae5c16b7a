/*
 * Fills the date header row of a history list by parsing the header string as a date twice, once
 * for the weekday name and once for day-month-year text, each formatted with its own view's
 * context.
 */
package br.com.quanono.fullarm.mobile.ui.modules.historico.viewholder

import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ItemHeaderHistoricoBinding
import br.com.quanono.fullarm.mobile.extension.formataDataComDiaMesAno
import br.com.quanono.fullarm.mobile.extension.getDiaDaSemana
import br.com.quanono.fullarm.mobile.extension.toDate

internal class HistoricoHeaderViewHolder(val binding: ItemHeaderHistoricoBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindTitulo(string: String) {
        // When the string does not parse, the safe call yields null and the TextView shows empty
        // text instead of failing.
        binding.itemHeaderHistoricoDiaSemana.text = string.toDate()?.getDiaDaSemana(binding.itemHeaderHistoricoDiaSemana.context)
        binding.itemHeaderHistoricoData.text = string.toDate()?.formataDataComDiaMesAno(binding.itemHeaderHistoricoData.context)
    }
}
