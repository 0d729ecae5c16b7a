/*
 * Shows Cronograma rows in a RecyclerView, each with its period, an optional underlined postpone
 * prompt and an optional postponed-to line. The adapter keeps its own copy of the rows plus two
 * flags, postergar and ehDiaAtual, and combines them at bind time. atualizaCronograma and
 * atualizaPermissao change this state and rebind every row. Each holder resets visibility, text
 * and click handling on every bind because holders are reused.
 * ValidadorPeriodoDeArme.verificaSeFoiPostergadoParaFim decides against the current time whether a
 * postponement moved the end or the start.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cronograma.adapter

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ItemCronogramaBinding
import br.com.quanono.fullarm.mobile.helper.ConversorHorarioPeriodoArme
import br.com.quanono.fullarm.mobile.modelo.Cronograma
import br.com.quanono.fullarm.mobile.modelo.PeriodoDeArme
import br.com.quanono.fullarm.mobile.ui.modules.cronograma.ValidadorPeriodoDeArme
import java.util.Calendar
import java.util.Locale

class ListaCronogramaAdapter : RecyclerView.Adapter<ListaCronogramaAdapter.CronogramaViewHolder>() {

    private val cronogramas = mutableListOf<Cronograma>()
    var postergar = false
    var ehDiaAtual = false
    /**
     * Must be assigned before the first row is created, because onCreateViewHolder reads it and
     * reading an unset lateinit property throws.
     */
    lateinit var clickLister: (Cronograma) -> Unit

    fun atualizaCronograma(cronogramas: List<Cronograma>, ehDiaAtual: Boolean) {
        this.ehDiaAtual = ehDiaAtual
        // Clearing and then copying the elements means later changes to the caller's list do not
        // reach the adapter until the next call.
        this.cronogramas.clear()
        this.cronogramas.addAll(cronogramas)
        notifyDataSetChanged()
    }

    fun atualizaPermissao(permissao: Boolean) {
        postergar = permissao
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CronogramaViewHolder {
        val binding = ItemCronogramaBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return CronogramaViewHolder(binding, clickLister)
    }

    override fun getItemCount() = cronogramas.size

    override fun onBindViewHolder(holder: CronogramaViewHolder, position: Int) {
        // The holder's postergar already includes ehDiaAtual, so clicks and the prompt work only
        // on the current day, even when permission is granted.
        holder.bindView(cronogramas[position], postergar && ehDiaAtual, ehDiaAtual)
    }

    class CronogramaViewHolder(val binding: ItemCronogramaBinding,
                               val clickLister: (Cronograma) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(cronograma: Cronograma, postergar: Boolean, ehDiaAtual: Boolean) {
            bindPeriodo(cronograma)
            bindVisibilidadePostergar(ehDiaAtual, postergar)
            bindClick(postergar, cronograma)
            bindPostergadoPara(cronograma, ehDiaAtual)
        }

        private fun configurePostponeLabelUnderline() {
            val itemCronogramaPostergarTextView = binding.itemCronogramaPostergarTextView
            val texto = SpannableString(itemCronogramaPostergarTextView.text)
            // The span runs from 0 to the text's length, so whatever text is already set gets one
            // underline over all of it.
            texto.setSpan(UnderlineSpan(), 0, texto.length, 0)
            itemCronogramaPostergarTextView.text = texto
        }

        private fun bindPeriodo(cronograma: Cronograma) {
            binding.itemCronogramaPeriodoArme.text = cronograma.inicio + " - " + cronograma.fim
        }

        private fun bindPostergadoPara(cronograma: Cronograma, ehDiaAtual: Boolean) {
            val itemCronogramaPostergadoPara = binding.itemCronogramaPostergadoPara
            // Every branch sets visibility, so a reused holder never keeps a line that was shown
            // for an earlier row.
            if(cronograma.postergado_para.isEmpty()) {
                itemCronogramaPostergadoPara.visibility = View.GONE
            } else {
                val fimHorario = ConversorHorarioPeriodoArme.converteHorarioPeriodoArme(cronograma.fim)
                val inicioHorario = ConversorHorarioPeriodoArme.converteHorarioPeriodoArme(cronograma.inicio)
                // inicio and fim are converted here, while postergado_para goes in raw because the
                // validator converts horarioPostergado itself.
                val periodo = PeriodoDeArme(inicioHorario, fimHorario,cronograma.postergado_para)
                val agora = Calendar.getInstance()

                val foiPostergado = ValidadorPeriodoDeArme.verificaSeFoiPostergadoParaFim(periodo,agora)
                if(ehDiaAtual) {
                    itemCronogramaPostergadoPara.visibility = View.VISIBLE
                    // For example, fim 18:00 with postergado_para 19:00 gives the fim_postergar
                    // label, and postergado_para 10:00 gives inicio_postergar.
                    if(foiPostergado) {
                        val rotulo = itemCronogramaPostergadoPara.context.getString(R.string.fim_postergar)
                        val string = itemCronogramaPostergadoPara.context.getString(R.string.postergado_para, cronograma.postergado_para).lowercase(Locale.getDefault())
                        itemCronogramaPostergadoPara.text = "$rotulo $string"
                    } else {
                        val rotulo = itemCronogramaPostergadoPara.context.getString(R.string.inicio_postergar)
                        val string = itemCronogramaPostergadoPara.context.getString(R.string.postergado_para, cronograma.postergado_para).lowercase(Locale.getDefault())
                        itemCronogramaPostergadoPara.text = "$rotulo $string"
                    }

                } else {
                    itemCronogramaPostergadoPara.visibility = View.GONE
                }

            }
        }

        private fun bindClick(postergar: Boolean, cronograma: Cronograma) {
            // The listener is replaced on each bind and captures this bind's postergar, so a
            // recycled row acts on its current item and flag.
            itemView.setOnClickListener {
                if(postergar) {
                    clickLister(cronograma)
                }
            }
        }

        private fun bindVisibilidadePostergar(ehDiaAtual: Boolean, postergar: Boolean) {
            if (ehDiaAtual && postergar) {
                configurePostponeLabelUnderline()
                binding.itemCronogramaPostergarTextView.visibility = View.VISIBLE
            } else {
                binding.itemCronogramaPostergarTextView.visibility = View.GONE
            }
        }
    }
}
