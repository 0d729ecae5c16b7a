/*
 * Shows one chat message in a list row: the date line always, plus a text, image or audio view
 * chosen by the message's type code. bindView stores the message and three callbacks in fields,
 * hides every content view, fills the date and then dispatches on the type. Image and audio URLs
 * are not read from the message directly: bindDados is handed the message's extra data and a
 * listener, and its bindView or erro callback later loads the image or builds a player. Those
 * later callbacks and click handlers read the fields set by the latest bindView.
 */
package br.com.quanono.fullarm.mobile.ui.modules.chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.modelo.chat.Extras
import br.com.quanono.fullarm.mobile.modelo.chat.Mensagem
import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem
import br.com.quanono.fullarm.mobile.player.Player
import br.com.quanono.fullarm.mobile.ui.imagem.glide.GlideUtil

import com.google.android.exoplayer2.ui.StyledPlayerView

class MensagemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each view is looked up once per holder on first use and then reused every time the holder is
     * recycled for another message.
     */
    private val textView: TextView by lazy { itemView.findViewById(R.id.item_chat_textView) }
    private val imageView: ImageView by lazy { itemView.findViewById(R.id.item_chat_imageView) }
    private val audioView: StyledPlayerView by lazy { itemView.findViewById(R.id.item_chat_audio) }
    private val data: TextView by lazy { itemView.findViewById(R.id.item_chat_data) }

    /**
     * The lateinit fields are assigned at the start of every bindView, so the set* methods must
     * only run after that.
     */
    private lateinit var mensagem: Mensagem
    private lateinit var mostraImagem: (Imagem) -> Unit
    /**
     * The player listener reads this property when an event fires, so it calls whichever callback
     * the latest bind stored.
     */
    lateinit var audioIsPlaying: (Player) -> Unit
    private lateinit var bindDados: (dadoExtra: Extras, listener: BindDadoExtraListener) -> Unit

    fun bindView(
        mensagem: Mensagem,
        bindDados: (dadoExtra: Extras, listener: BindDadoExtraListener) -> Unit,
        mostraImagem: (imagem: Imagem) -> Unit,
        audioIsPlaying: (player: Player) -> Unit
    ) {
        this.mensagem = mensagem
        this.bindDados = bindDados
        this.mostraImagem = mostraImagem
        this.audioIsPlaying = audioIsPlaying

        // A recycled holder may still show the views of its previous message, so all three are
        // hidden first; an unknown type code leaves only the date visible.
        cleanViewHolder()
        setDataMensagem()

        // Message type codes: 3 text, 1 image, 8 audio
        when(this.mensagem.tipo) {
            3 -> setTextView()
            1 -> setImageView()
            8 -> setAudioView()
        }
    }

    private fun setDataMensagem() {
        data.text = mensagem.getDateTime(view.context)
    }

    private fun cleanViewHolder() {
        textView.visibility = View.GONE
        imageView.visibility = View.GONE
        audioView.visibility = View.GONE
    }

    private fun setImageView() {
        imageView.visibility = View.VISIBLE
        // Clearing the old click handler and drawable keeps the previous message's image from
        // showing or opening while the new URL resolves, or when there is no extra data.
        imageView.setOnClickListener(null)
        imageView.setImageDrawable(null)
        mensagem.dado_extra?.let {
            bindDados(it, object : BindDadoExtraListener{
                override fun bindView(url: String) {
                    GlideUtil.loadImage(itemView.context, url, imageView)
                    imageView.setOnClickListener {
                        val imagem = Imagem()
                        imagem.nome = url
                        // The viewer gets an empty date string when getDateTime returns null; the
                        // URL is used as the image name.
                        imagem.data = mensagem.getDateTime(view.context)?:""
                        imagem.versao = 0
                        mostraImagem.invoke(imagem)
                    }
                }

                override fun erro() {
                    this@MensagemViewHolder.imageView.setImageResource(R.drawable.imagem_nao_encontrada)
                }

            })
        }

        // An image message shows its text only as a caption when that text is non-empty.
        if (mensagem.texto.isNotEmpty()){
            textView.visibility = View.VISIBLE
            textView.text = mensagem.texto
        }
    }

    private fun setAudioView() {
        audioView.visibility = View.VISIBLE
        mensagem.dado_extra?.let{
            bindDados(it, object : BindDadoExtraListener {
                override fun bindView(url: String){
                    val player = Player.PlayerBuilder
                        .getInstance
                        .createPlayerToReproduceAudio(
                            itemView.context,
                            playerView = audioView,
                            url = url
                        )
                    // The listener is attached only when a player was created, and it reports the
                    // player on every change of playing state, both start and stop.
                    player?.addListener(object : Player.Listener(){
                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            audioIsPlaying.invoke(player)
                        }
                    })
                }
                override fun erro() {

                }
            })
        }
    }

    private fun setTextView() {
        textView.visibility = View.VISIBLE
        textView.text = mensagem.texto
    }
}
