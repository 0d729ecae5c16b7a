/*
 * Binds one occurrence-detail entry into a RecyclerView row. bindView first hides every media
 * view, then picks an icon and tint for the entry, and finally fills in the date and message
 * texts. The icon is chosen from the event type, then the log type, then the media type. Only the
 * media-type branch reveals media: type 0 loads an image that opens a pager screen on tap, and
 * type 1 shows either an external-link button or an inline player. Because rows are recycled,
 * hiding must come before the icon step, so a row reused from a media entry does not keep its old
 * image or player visible.
 */
package br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.viewholder

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ItemDetalheOcorrenciaBinding
import br.com.quanono.fullarm.mobile.extension.setDrawable
import br.com.quanono.fullarm.mobile.extension.toImageUrl
import br.com.quanono.fullarm.mobile.extension.with
import br.com.quanono.fullarm.mobile.helper.ActivityUriHandler
import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.DetalhesOcorrencia
import br.com.quanono.fullarm.mobile.player.Player
import br.com.quanono.fullarm.mobile.ui.imagem.glide.GlideUtil
import br.com.quanono.fullarm.mobile.ui.modules.imagem.activity.PagerImagemActivity

class DetalheOcorrenciaViewHolder(val binding: ItemDetalheOcorrenciaBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bindView(detalhesOcorrencia: DetalhesOcorrencia) {

        // This must run before apresentaIconeDaOcorrencia, which may set media views VISIBLE;
        // swapping the two calls would hide media that was just shown.
        escondeItensVideoEImagem(binding)

        apresentaIconeDaOcorrencia(detalhesOcorrencia)

        with(binding.itemDetalheOcorrenciaAutorEDataTextView) {
            // The format string receives only the date as its argument.
            text = context.getString(R.string.realizado_por_em, detalhesOcorrencia.data)
        }

        binding.itemDetalheOcorrenciaMensagemRecebidaTextView.text = detalhesOcorrencia.mensagem

    }

    private fun apresentaIconeDaOcorrencia(detalhesOcorrencia: DetalhesOcorrencia) {

        // Precedence is event type, then log type, then media type. For example, tipoEvento 0 with
        // tipoLog 2 gives the grey speech-balloon icon, and media is never shown.
        when (detalhesOcorrencia.tipoEvento) {
            1 -> colocaIcone(R.drawable.ic_cadeado_fechado, R.color.vermelho)
            2 -> colocaIcone(R.drawable.ic_cadeado_aberto, R.color.verde)
            3 -> colocaIcone(R.drawable.ic_megaphone, R.color.vermelho)
            4 -> colocaIcone(R.drawable.ic_atencao, R.color.vermelho)
            5 -> colocaIcone(R.drawable.ic_erro, R.color.azul)
            6 -> colocaIcone(R.drawable.ic_chave_inteligente, R.color.preto)
            7 -> colocaIcone(R.drawable.ic_informacao, R.color.azul)
            8 -> colocaIcone(R.drawable.ic_olho, R.color.azul)
            else -> {
                when (detalhesOcorrencia.tipoLog){
                    1 -> colocaIcone(R.drawable.ic_informacao,R.color.azul)
                    2 -> colocaIcone(R.drawable.ic_baloes_de_conversa, R.color.cinzaClaro)
                    3 -> colocaIcone(R.drawable.ic_operador, R.color.cinzaClaro)
                    else -> {
                        // A tipoMidia other than 0 or 1 sets no icon. The indicator then keeps
                        // whatever drawable and tint a previous binding of this recycled view left
                        // on it.
                        when(detalhesOcorrencia.tipoMidia) {
                            0 -> {
                                colocaIcone(R.drawable.ic_imagens, R.color.cinzaClaro)
                                apresentaImagem(detalhesOcorrencia)
                            }
                            1 -> {
                                colocaIcone(R.drawable.ic_video_camera, R.color.cinzaClaro)
                                apresentaVideo(detalhesOcorrencia.abrirLinkExterno, detalhesOcorrencia)
                            }
                        }

                    }
                }

            }
        }
    }

    /**
     * Swaps the indicator's drawable and tints it with the resolved colour resource through a
     * colour filter.
     */
    private fun colocaIcone(drawable: Int, color: Int = R.color.preto) {
        with(binding.itemDetalheOcorrenciaIndicativoImagemView) {
            setDrawable(context, drawable)
            setColorFilter(ContextCompat.getColor(context, color))
        }
    }

    private fun apresentaImagem(detalhesOcorrencia: DetalhesOcorrencia) {

        binding.itemDetalheOcorrenciaImagemRecebidaImageView.apply {
            // The trailing block is passed to GlideUtil, so the tap listener is registered only
            // when GlideUtil runs that block.
            GlideUtil.loadImage(
                context,
                detalhesOcorrencia.urlMidia.toImageUrl(detalhesOcorrencia.versao),
                this
            ) {
                setOnClickListener {
                    with(
                        PagerImagemActivity.newInstance(
                            context, arrayListOf(
                                Imagem().apply {
                                    nome = detalhesOcorrencia.urlMidia
                                    data = detalhesOcorrencia.data
                                    versao = detalhesOcorrencia.versao
                                }
                            ),
                            0,
                            false
                        )
                    ) {
                        context?.startActivity(this)
                    }
                }
            }
            // The view is made visible at once, without waiting for the image load to finish.
            visibility = VISIBLE
        }
    }

    private fun apresentaVideo(abrirLinkExterno: Boolean, detalhesOcorrencia: DetalhesOcorrencia) {
        // When abrirLinkExterno is true, a thumbnail and a button are shown instead of an inline
        // player, and the button hands the URL to an outside handler.
        if (abrirLinkExterno) {
            abreVideoExterno(detalhesOcorrencia)
        } else {
            abreVideoPlayer(detalhesOcorrencia)
        }
    }

    private fun abreVideoExterno(detalhesOcorrencia: DetalhesOcorrencia) {
        val itemDetalhesOcorrenciaVideoImageView =
            binding.itemDetalhesOcorrenciaVideoImageView
        val itemDetalheOcorrenciaVideoButton =
            binding.itemDetalheOcorrenciaVideoButton
        val urlMidia = detalhesOcorrencia.urlMidia

        itemDetalhesOcorrenciaVideoImageView.visibility = VISIBLE

        with(itemDetalheOcorrenciaVideoButton) {
            visibility = VISIBLE
            setOnClickListener {
                // The context is read from itemView at click time, and urlMidia is captured when
                // the row is bound.
                abreLinkExterno(itemView.context, urlMidia)
            }
        }
    }

    private fun abreVideoPlayer(detalhesOcorrencia: DetalhesOcorrencia) {
        // startWhenReady is set to false before the player is built, so the inline player does not
        // start on bind. Entering full screen stops the inline player before the player activity
        // opens on the same URL, so the two never play at once.
        with(binding.itemDetalhesOcorrenciaVideoPlayerView, Player.PlayerBuilder.getInstance) { view, builder ->
            builder.startWhenReady = false
            builder.createPlayerWithFullScreenEnter(
                itemView.context,
                view,
                detalhesOcorrencia.urlMidia
            ) {
                builder.player?.stop()
                Player.openActivityWithPlayer(itemView.context, detalhesOcorrencia.urlMidia)
            }

            view.visibility = VISIBLE
        }
    }

    private fun abreLinkExterno(context: Context, uri: String) {
        // runCatching swallows any exception from opening the URI, so a link that cannot be opened
        // leaves the tap with no effect instead of crashing.
        runCatching {
            ActivityUriHandler.openUri(context, uri)
        }
    }

    /**
     * Resets all four media views to GONE. The parameter is the same binding this holder keeps in
     * its field.
     */
    private fun escondeItensVideoEImagem(binding: ItemDetalheOcorrenciaBinding) {
        with(binding.itemDetalhesOcorrenciaVideoPlayerView) {
            visibility = GONE
        }
        with(binding.itemDetalheOcorrenciaImagemRecebidaImageView){
            visibility = GONE
        }

        with(binding.itemDetalhesOcorrenciaVideoImageView){
            visibility = GONE
        }

        with(binding.itemDetalheOcorrenciaVideoButton){
            visibility = GONE
        }
    }

}
