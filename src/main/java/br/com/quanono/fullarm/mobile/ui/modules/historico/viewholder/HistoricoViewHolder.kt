/*
 * Renders one history entry row: message text, visibility of the recording, image and location
 * indicators, time of day, a type-specific tinted icon and a type label. bindView runs
 * configuraCorpo and then installs a click listener that hands the bound entry to the optional
 * callback. The icon and label branch on the same integer tipo codes (1, 2, 3, 4, 7, 8, else), so
 * a new type needs both when blocks changed together. When the constructor context is null, icon
 * and label are not set, so a recycled holder keeps the values from its previous bind.
 */
package br.com.quanono.fullarm.mobile.ui.modules.historico.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ListItemHistoricoBinding
import br.com.quanono.fullarm.mobile.extension.formataParaHoraMinutoSegundo
import br.com.quanono.fullarm.mobile.extension.setDrawable
import br.com.quanono.fullarm.mobile.extension.toDate
import br.com.quanono.fullarm.mobile.modelo.historico.Historico

internal class HistoricoViewHolder(private val context: Context?, val binding: ListItemHistoricoBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindView(historico: Historico, clickListener: ((Historico) -> Unit)?) {
        configuraCorpo(historico)

        // The listener is replaced on every bind, so clicks report the entry currently shown; with
        // a null callback a click does nothing.
        binding.root.setOnClickListener {
            clickListener?.invoke(historico)
        }
    }

    private fun configuraCorpo(historico: Historico) {
        binding.itemHistoricoHistoricoTextView.text = historico.mensagem
        configuraIconesExtras(historico)
        configuraData(historico)
        configuraIcone(historico)
        configuraTipo(historico)
    }

    private fun configuraTipo(historico: Historico) {
        // The holder's context only gates this block; inside with, context resolves to the
        // TextView's own context, which is what getString uses.
        context?.let {
            with(binding.itemHistoricoTipoTextView) {
                // For example, tipo 7 gives setor_inibindo, while codes such as 0, 5 or 6 fall
                // through to outros.
                text = when (historico.tipo) {
                    1 -> context.getString(R.string.alarme)
                    2 -> context.getString(R.string.arme_desarme)
                    3 -> context.getString(R.string.panico_emergencia)
                    4 -> context.getString(R.string.problemas_falhas)
                    8 -> context.getString(R.string.automacao)
                    7 -> context.getString(R.string.setor_inibindo)
                    else -> context.getString(R.string.outros)
                }
            }
        }
    }

    private fun configuraIcone(historico: Historico) {
        context?.let {
            with(binding.itemHistoricoHistoricoImageView) {
                // Each branch sets the drawable and then the tint. For example, tipo 4 gives the
                // filled warning icon tinted amarelo, and any unlisted code gets the information
                // icon in azul.
                when (historico.tipo) {
                    1 -> {
                        setDrawable(context, R.drawable.ic_megaphone)
                        setColorFilter(ContextCompat.getColor(context, R.color.vermelho))
                    }
                    2 -> {
                        setDrawable(context, R.drawable.ic_cadeado_fechado)
                        setColorFilter(ContextCompat.getColor(context, R.color.cinza))
                    }
                    3 -> {
                        setDrawable(context, R.drawable.ic_atencao)
                        setColorFilter(ContextCompat.getColor(context, R.color.vermelho))
                    }
                    4 -> {
                        setDrawable(context, R.drawable.ic_aviso_preenchido)
                        setColorFilter(ContextCompat.getColor(context, R.color.amarelo))
                    }
                    8 -> {
                        setDrawable(context, R.drawable.ic_chave_inteligente)
                        setColorFilter(ContextCompat.getColor(context, R.color.preto))
                    }
                    7 -> {
                        setDrawable(context, R.drawable.ic_olho_cortado)
                        setColorFilter(ContextCompat.getColor(context, R.color.vermelho))
                    }
                    else -> {
                        setDrawable(context, R.drawable.ic_informacao)
                        setColorFilter(ContextCompat.getColor(context, R.color.azul))
                    }
                }
            }
        }
    }

    private fun configuraData(historico: Historico) {
        // The time shown is only hours, minutes and seconds; the day comes from the header row. An
        // unparseable data leaves the field empty.
        binding.itemHistoricoHoraTextView.text = historico.data.toDate()?.formataParaHoraMinutoSegundo()
    }

    /**
     * Every indicator is set both ways because holders are recycled; setting only VISIBLE would
     * leave icons from an earlier entry on screen.
     */
    private fun configuraIconesExtras(historico: Historico) {
        with(binding) {
            if (historico.pre_alarme.isEmpty()) {
                itemHistoricoGravacao.visibility = View.GONE
            } else {
                itemHistoricoGravacao.visibility = View.VISIBLE
            }

            if (historico.imagens.isEmpty()) {
                itemHistoricoImagem.visibility = View.GONE
            } else {
                itemHistoricoImagem.visibility = View.VISIBLE
            }

            // Location is checked for null, unlike recordings and images, which are checked for
            // emptiness.
            if (historico.localizacao == null) {
                itemHistoricoLocalizacao.visibility = View.GONE
            } else {
                itemHistoricoLocalizacao.visibility = View.VISIBLE
            }
        }
    }
}
