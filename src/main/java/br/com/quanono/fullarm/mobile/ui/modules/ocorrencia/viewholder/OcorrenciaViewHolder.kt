/*
 * Binds one row of the occurrence list, and the same layout serves either as a date header or as
 * an occurrence entry. bindView picks the mode from the header flag. Each mode hides the other
 * mode's views and sets the visibility, texts and click listener it needs, because a recycled
 * holder keeps whatever the previous bind left. Occurrence rows show the time, the main event and
 * a coloured status, and a tap opens the details screen with the bound occurrence as its argument.
 */
package br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ItemOcorrenciaBinding
import br.com.quanono.fullarm.mobile.extension.formataDataComDiaMesAno
import br.com.quanono.fullarm.mobile.extension.getDiaDaSemana
import br.com.quanono.fullarm.mobile.extension.toDate
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.fragment.OcorrenciaFragmentDirections

class OcorrenciaViewHolder(val binding: ItemOcorrenciaBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindView(ocorrencia: Ocorrencia) {
        if (ocorrencia.header) {
            apresentaCabecalho(ocorrencia)
        } else {
            mostraOcorrencia(ocorrencia)
        }

    }

    private fun mostraOcorrencia(ocorrencia: Ocorrencia) {
        escondeCabecalho()
        mostraOcorrencia()

        with(binding) {
            itemOcorrenciaHoraTextView.text = ocorrencia.horaOcorrencia
            itemOcorrenciaOcorrenciaTextView.text = ocorrencia.eventoPrincipal

            // The listener captures this bind's occurrence, so rebinding replaces it and a tap
            // opens the row currently shown.
            binding.root.setOnClickListener {
                abreDetalhesDaOcorrencia(ocorrencia, it)
            }

            apresentaOcorrenciaStatus(ocorrencia)
        }
    }

    private fun abreDetalhesDaOcorrencia(ocorrencia: Ocorrencia, view: View) {
        // The navigation action carries the occurrence as its argument, and findNavController
        // finds the controller from the clicked view's hierarchy.
        val acao = OcorrenciaFragmentDirections.acaoOcorrenciasParaDetalhesOcorrencia(ocorrencia)
        view.findNavController().navigate(acao)
    }

    private fun apresentaCabecalho(ocorrencia: Ocorrencia) {
        with(binding) {
            itemOcorrenciaData.visibility = View.VISIBLE
            // If toDate yields null, the safe call makes the text null, so the view shows nothing.
            itemHeaderOcorrenciaDiaSemana.text = ocorrencia.data.toDate()
                ?.getDiaDaSemana(itemHeaderOcorrenciaDiaSemana.context)
            itemOcorrenciaDataTextView.text =
                ocorrencia.data.toDate()?.formataDataComDiaMesAno(itemView.context)

            // Replaces any listener a recycled occurrence row may have set, so tapping a header
            // does nothing.
            binding.root.setOnClickListener {

            }

            escondeOcorrencia()
        }
    }

    private fun mostraOcorrencia() {
        with(binding) {
            itemOcorrenciaHoraTextView.visibility = View.VISIBLE
            itemOcorrenciaOcorrenciaTextView.visibility = View.VISIBLE
            itemOcorrenciaTextoStatusTextView.visibility = View.VISIBLE
            itemOcorrenciaStatusTextView.visibility = View.VISIBLE
        }
    }

    private fun escondeOcorrencia() {
        with(binding) {
            itemOcorrenciaHoraTextView.visibility = View.GONE
            itemOcorrenciaOcorrenciaTextView.visibility = View.GONE
            itemOcorrenciaTextoStatusTextView.visibility = View.GONE
            itemOcorrenciaStatusTextView.visibility = View.GONE
        }
    }

    private fun escondeCabecalho() {
        binding.itemOcorrenciaData.visibility = View.GONE
    }

    private fun apresentaOcorrenciaStatus(ocorrencia: Ocorrencia) {
        // 0: finalizada, 1: em andamento
        when (ocorrencia.statusOcorrencia) {
            0 -> apresentaStatusFinalizado()
            1 -> apresentaStatusAndamento()
        }
    }

    private fun apresentaStatusAndamento() {
        with(binding.itemOcorrenciaStatusTextView) {
            text = context.getString(R.string.em_andamento)
            setTextColor(ContextCompat.getColor(context, R.color.vermelho))
        }
    }

    private fun apresentaStatusFinalizado() {
        with(binding.itemOcorrenciaStatusTextView) {
            text = context.getString(R.string.finalizada)
            setTextColor(ContextCompat.getColor(context, R.color.verdeAgua))
        }
    }

}
