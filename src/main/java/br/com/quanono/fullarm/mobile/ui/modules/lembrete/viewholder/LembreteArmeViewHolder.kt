/*
 * Binds one reminder to a list row. It shows the reminder type, panel name, scheduled time, repeat
 * weekdays, author and next run, plus the active switch, the edit/delete menu and the snooze
 * controls. Every user action goes through the single callback with an integer action code.
 * bindView must run before any listener fires, because lembreteArme is lateinit. The listeners
 * read that field when the user taps, so a recycled holder always acts on the reminder it was
 * bound to last. The switch writes ativo straight into the model object it shares with the
 * adapter's list.
 */
package br.com.quanono.fullarm.mobile.ui.modules.lembrete.viewholder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ItemLembreteArmeBinding
import br.com.quanono.fullarm.mobile.extension.convertToDateParsingTZ
import br.com.quanono.fullarm.mobile.extension.formataDataComDiaDaSemanaComHorario
import br.com.quanono.fullarm.mobile.extension.formataParaHoraMinuto
import br.com.quanono.fullarm.mobile.extension.formataTextoComHtml
import br.com.quanono.fullarm.mobile.extension.forcaIcones
import br.com.quanono.fullarm.mobile.extension.isAfterNow
import br.com.quanono.fullarm.mobile.extension.toDate
import br.com.quanono.fullarm.mobile.modelo.lembrete.LembreteArme
import java.util.Date

class LembreteArmeViewHolder(val binding: ItemLembreteArmeBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This field is reassigned on every bindView. It is the single source that all click listeners
     * and the helper methods read.
     */
    private lateinit var lembreteArme: LembreteArme
    private val progressBar = binding.itemLembreteProgress

    fun bindView(lembreteArme: LembreteArme, clickListener: ((LembreteArme, ProgressBar, Int) -> Unit)?) {
        this.lembreteArme = lembreteArme
        // This runs first. Setting isChecked while the previous listener is still attached can
        // trigger that listener, but the listener sees this.lembreteArme, which is already
        // updated. Its ativo check then stops a false callback.
        configuraSwitch(clickListener)
        configuraTipoLembrete()
        configuraNomePainel()
        configuraVisualizacaoHorario()
        configuraDias()
        configuraAutor()
        configuraTresPontinhos(clickListener)
        confiuraSoneca(clickListener)
    }

    private fun confiuraSoneca(
        clickListener: ((LembreteArme, ProgressBar, Int) -> Unit)?
    ) {
        // The snooze row is visible only when opcaoAdiarDisponivel is true. The two buttons below
        // are wired either way.
        if (opcaoAdiarDisponivel())
            binding.itemLembreteLembrando.visibility = View.VISIBLE
        else
            binding.itemLembreteLembrando.visibility = View.GONE
        binding.itemLembreteSoneca.setOnClickListener {
            clickListener?.invoke(lembreteArme, progressBar, 3)
        }
        binding.itemLembreteCancelarSoneca.setOnClickListener {
            clickListener?.invoke(lembreteArme, progressBar, 4)
        }
    }

    /**
     * Returns true only when continuar_lembrando and continuar_lembrando_exec are both true and
     * data_proxima_exec parses to a time after now. If the date cannot be parsed, it returns
     * false.
     */
    private fun opcaoAdiarDisponivel(): Boolean {
        if (!lembreteArme.continuar_lembrando) {
            return false
        } else if (!lembreteArme.continuar_lembrando_exec) {
            return false
        } else {
            val proxima_exec = lembreteArme.data_proxima_exec.toDate()
            return proxima_exec?.isAfterNow() ?: false
        }
    }

    private fun configuraTresPontinhos(
        clickListener: ((LembreteArme, ProgressBar, Int) -> Unit)?
    ) {
        // A fresh popup is built on each tap and anchored to the tapped view.
        binding.itemLembreteEditar.setOnClickListener { view ->
            val popMenu = PopupMenu(view.context, view)
            popMenu.menuInflater.inflate(R.menu.menu_editar_excluir, popMenu.menu)

            popMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_editar -> clickListener?.invoke(lembreteArme, progressBar, 1)
                    R.id.menu_excluir -> clickListener?.invoke(lembreteArme, progressBar, 2)
                }
                // Menu items other than edit (code 1) and delete (code 2) are ignored. The
                // listener returns false for every item.
                return@setOnMenuItemClickListener false
            }

            popMenu.forcaIcones()
            popMenu.show()
        }
    }

    private fun configuraAutor() {
        val autor = binding.itemLembreteAutor
        val autorTxt = SpannableString(
            autor.context?.formataTextoComHtml(R.string.criado_por, lembreteArme.criado_por)
        )
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Bolds the text from its start through the first colon, so "Label: value" gets "Label:"
        // in bold. If there is no colon, indexOf returns -1, so the span ends at 0 and nothing is
        // bolded.
        autorTxt.setSpan(boldSpan, 0, autorTxt.indexOf(":") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        autor.text = autorTxt
    }

    private fun configuraDias() {
        atualizaCorDoDia(binding.itemLembreteDomingo, lembreteArme.repetir.dom)
        atualizaCorDoDia(binding.itemLembreteSegunda, lembreteArme.repetir.seg)
        atualizaCorDoDia(binding.itemLembreteTerca, lembreteArme.repetir.ter)
        atualizaCorDoDia(binding.itemLembreteQuarta, lembreteArme.repetir.qua)
        atualizaCorDoDia(binding.itemLembreteQuinta, lembreteArme.repetir.qui)
        atualizaCorDoDia(binding.itemLembreteSexta, lembreteArme.repetir.sex)
        atualizaCorDoDia(binding.itemLembreteSabado, lembreteArme.repetir.sab)
    }

    private fun configuraVisualizacaoHorario() {
        // Both values are hour:minute strings, and each is null if its date fails to parse.
        val horario = lembreteArme.data.convertToDateParsingTZ()?.formataParaHoraMinuto()
        val proximaExecucao = lembreteArme.data_proxima_exec.convertToDateParsingTZ()?.formataParaHoraMinuto()

        configureNextRunText(binding, lembreteArme.data_proxima_exec.convertToDateParsingTZ())
        binding.itemLembreteHorarioTextView.text = horario

        // The postponed time and the strike element appear only when the next run is later than
        // the scheduled date, the snooze option is not available and the formatted times differ.
        // For example, scheduled 08:00 with next run 08:15 shows 08:15. A next run a week later at
        // 08:00 formats equal, so both stay hidden.
        if (lembreteArme.data_proxima_exec.convertToDateParsingTZ()?.after(lembreteArme.data.convertToDateParsingTZ()) == true && !opcaoAdiarDisponivel() &&
            horario != proximaExecucao) {
            binding.itemLembreteHorarioAdiadoTextView.visibility = View.VISIBLE
            binding.itemLembreteHorarioAdiadoTextView.text = proximaExecucao
            binding.itemLembreteHorarioCortado.visibility = View.VISIBLE
        } else {
            binding.itemLembreteHorarioCortado.visibility = View.GONE
            binding.itemLembreteHorarioAdiadoTextView.visibility = View.GONE
        }
    }

    private fun configureNextRunText(binding: ItemLembreteArmeBinding, nextRun: Date?) {
        // An inactive reminder never shows a next-run line.
        if (!lembreteArme.ativo) {
            binding.itemLembreteProxExecucao.visibility = View.GONE
            return
        } else {
            var textViewWithRule: TextView? = null

            // textViewWithRule is set only inside this block, so it stays null when nextRun is
            // null.
            nextRun?.apply {
                val nextRunText = SpannableString(
                    itemView.context.getString(
                        R.string.proxima_execucao_lembrete,
                        formataDataComDiaDaSemanaComHorario(itemView.context)
                    )
                )
                val boldSpan = StyleSpan(Typeface.BOLD)
                nextRunText.setSpan(
                    boldSpan,
                    0,
                    nextRunText.indexOf(":") + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.itemLembreteProxExecucao.text = nextRunText
                textViewWithRule = binding.itemLembreteProxExecucao
                textViewWithRule?.visibility = View.VISIBLE
            }

            // A null or unparsable next-run date hides the line.
            if (textViewWithRule == null) {
                binding.itemLembreteProxExecucao.visibility = View.GONE
            }
        }
    }

    private fun configuraNomePainel() {
        val painelNome = binding.itemLembretePainelTextView
        val painelNomeStr = SpannableString(
            painelNome.context?.formataTextoComHtml(
                R.string.painel_concatena,
                lembreteArme.descricao_painel_virtual
            )
        )
        val boldSpan = StyleSpan(Typeface.BOLD)
        painelNomeStr.setSpan(
            boldSpan,
            0,
            painelNomeStr.indexOf(":") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        painelNome.text = painelNomeStr
    }

    private fun configuraTipoLembrete() {
        val tipo = binding.itemLembreteTipoTextView
        // Codes 1, 2 and 3 map to arme, arme_stay and desarme. Any other code shows desconhecida.
        tipo.text = when (lembreteArme.tipo) {
            1 -> tipo.context.getString(R.string.arme)
            2 -> tipo.context.getString(R.string.arme_stay)
            3 -> tipo.context.getString(R.string.desarme)
            else -> tipo.context.getString(R.string.desconhecida)
        }
    }

    private fun configuraSwitch(clickListener: ((LembreteArme, ProgressBar, Int) -> Unit)?) {
        // Resets to hidden on each bind, so a reused row does not keep a spinner state left by an
        // earlier callback.
        progressBar.visibility = View.GONE
        val switchAtivo = binding.itemLembreteSwitch
        switchAtivo.isChecked = lembreteArme.ativo

        // The ativo check makes both programmatic isChecked changes that match the model and
        // repeated events no-ops.
        switchAtivo.setOnCheckedChangeListener { _, b ->
            if (lembreteArme.ativo != b) {
                // The model is updated before the callback, so the caller receives the new state.
                // The next-run line is then refreshed, because its visibility depends on ativo.
                lembreteArme.ativo = b
                clickListener?.invoke(lembreteArme, progressBar, 0)
                configureNextRunText(binding, lembreteArme.data_proxima_exec.convertToDateParsingTZ())
            }
        }
    }

    private fun atualizaCorDoDia(textView: TextView, ativo: Boolean) {
        // Selected repeat days are colored vermelho and the rest brancoEscuro.
        val vermelho = ContextCompat.getColor(textView.context, R.color.vermelho)
        val branco = ContextCompat.getColor(textView.context, R.color.brancoEscuro)
        textView.setTextColor(
            if (ativo) {
                vermelho
            } else {
                branco
            }
        )
    }
}
