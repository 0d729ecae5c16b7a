/*
 * Binds one virtual alarm panel row. bindView stores the panel, callbacks and accidental-trigger
 * flag, refreshes the status widgets through StatusPainelController, collapses a reused command
 * pallet and wires the click handlers. Tapping or long-pressing the background opens the pallet
 * through a lazily built ExpandViewController, unless the panel is DISCONNECTED or has no
 * available commands. Command buttons forward the panel and command code to the listener, then
 * show a short status message. bindView must run before any click, because painelVirtual is
 * lateinit.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.constantes.StatusPanel
import br.com.quanono.fullarm.mobile.databinding.ItemPainelVirtualBinding
import br.com.quanono.fullarm.mobile.extension.fadeInFadeOut
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.ui.animation.ExpandViewController
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.controller.StatusPainelController

class PainelViewHolder(val binding: ItemPainelVirtualBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private var clickListener: ((virtualPanel: PainelVirtual, commandCode: Int, view: View) -> Unit)? =
        null
    private lateinit var painelVirtual: PainelVirtual
    private var disparoAcidental = false
    private var cannotExpandCallback: (() -> Unit)? = null

    /**
     * Built on first use, so the pallet height is read from resources only once. The lambda reads
     * the onExpanded property at call time, so a rebind with a new callback takes effect without
     * rebuilding the controller.
     */
    private val animation by lazy {
        ExpandViewController(
            binding.itemPainelVirtualComandos,
            itemView.context?.resources?.getDimensionPixelSize(R.dimen.painel_virtual_comandos_height),
            { onExpanded(this@PainelViewHolder) }
        )
    }

    internal var onExpanded: (RecyclerView.ViewHolder) -> Unit = { }
    private val painelController: StatusPainelController = StatusPainelController(
        binding.itemPainelVirtualArmarStay,
        binding.itemPainelVirtualArmar,
        binding.itemPainelVirtualDesarmar,
        binding.itemPainelVirtualDesarmarSobCoacao,
        binding.itemPainelVirtualDisparoAcidental,
        binding.itemPainelVirtualStatusTextView,
        binding.itemPainelVirtualStatusImageView
    )

    fun bindView(
        painel: PainelVirtual,
        disparoAcidental: Boolean,
        painelClickListener: ((virtualPanel: PainelVirtual, commandCode: Int, view: View) -> Unit)?,
        verticalPagerAdapterVerificaExpanded: ((viewHolder: RecyclerView.ViewHolder) -> Unit)?,
        commandAreNotAvailableCallback: (() -> Unit)? = null
    ) {
        this.disparoAcidental = disparoAcidental
        this.clickListener = painelClickListener
        this.painelVirtual = painel
        // A null callback becomes a no-op, so the expansion lambda never needs a null check.
        this.onExpanded = verticalPagerAdapterVerificaExpanded ?: { _ -> }
        this.cannotExpandCallback = commandAreNotAvailableCallback

        binding.itemPainelVirtualDescricao.text = painel.descricao
        painelController.atualizaPainel(painel, disparoAcidental)

        // View holders are recycled, so the pallet may still be open from the panel bound here
        // before; it is collapsed before the new panel is shown.
        resetCommandPalletSize()
        configuraClicks()
    }

    private fun resetCommandPalletSize() {
        val pallet = binding.itemPainelVirtualComandos
        if (pallet.ehViewExpandida())
            animation.close(false)
    }

    private fun configuraClicks() {
        // Every branch returns true. This consumes the long press, so the plain click handler
        // below does not also fire for the same gesture.
        binding.itemPainelVirtualBackground.setOnLongClickListener {
            when {
                painelVirtual.status == StatusPanel.DISCONNECTED -> true
                hasNoAction(painelVirtual) -> {
                    cannotExpandCallback?.invoke()
                    true
                }

                else -> {
                    // A long press only opens the pallet; on an open pallet it does nothing.
                    // Opening this way vibrates and switches to the duress disarm button.
                    if (animation.expanded.notExpanded()) {
                        ::vibraCelular.invoke()
                        habilitaCoacao(true)
                        animation.toggle()
                    }
                    true
                }
            }
        }

        // Unlike a long press, a tap toggles in both directions and shows the normal disarm
        // button.
        binding.itemPainelVirtualBackground.setOnClickListener {
            when {
                painelVirtual.status == StatusPanel.DISCONNECTED -> Unit
                hasNoAction(painelVirtual) -> cannotExpandCallback?.invoke()
                else -> {
                    habilitaCoacao(false)
                    animation.toggle()
                }
            }
        }

        // Command codes: 1 arm, 4 arm stay, 2 disarm, 40 disarm under duress, 43 accidental trigger
        binding.itemPainelVirtualArmar.setOnClickListener { enviarComando(1, it) }
        binding.itemPainelVirtualArmarStay.setOnClickListener { enviarComando(4, it) }
        binding.itemPainelVirtualDesarmar.setOnClickListener { enviarComando(2, it) }
        binding.itemPainelVirtualDesarmarSobCoacao.setOnClickListener { enviarComando(40, it) }
        binding.itemPainelVirtualDisparoAcidental.setOnClickListener { enviarComando(43, it) }
    }

    private fun hasNoAction(virtualPanel: PainelVirtual) =
        !virtualPanel.comandos_disponiveis.haveAnyCommandAvailable()

    private fun enviarComando(comando: Int, view: View) {
        // Toggles the pallet before notifying the listener. The status text is then updated
        // locally, whatever the listener does with the command.
        animation.toggle()
        clickListener?.invoke(painelVirtual, comando, view)
        atualizaStatusComando(comando)
    }

    /**
     * Public, so callers can also show progress for a command sent elsewhere. Codes 40 and 43
     * share the desarmando text with code 2. Any code outside the five listed, such as 7, shows
     * executando.
     */
    fun atualizaStatusComando(comando: Int) {
        binding.itemPainelVirtualStatusTextView.apply {
            text = context.getString(
                when (comando) {
                    1 -> R.string.armando
                    4 -> R.string.armando_stay
                    2 -> R.string.desarmando
                    40 -> R.string.desarmando
                    43 -> R.string.desarmando
                    else -> R.string.executando
                }
            )
            fadeInFadeOut()
        }
    }

    private fun vibraCelular() {
        // On API 26 and above, a 200 ms one-shot effect at default amplitude is used; older
        // versions use the plain duration overload.
        val vibrador = itemView.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrador.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        else
            vibrador.vibrate(200)
    }

    private fun habilitaCoacao(coacao: Boolean) {
        // A DISARMED panel keeps its buttons as StatusPainelController set them. Otherwise coacao
        // = true shows duress disarm and hides normal disarm and the accidental trigger, and false
        // does the reverse.
        if (painelVirtual.status != StatusPanel.DISARMED) {
            binding.itemPainelVirtualDesarmarSobCoacao.visibility =
                if (coacao) View.VISIBLE else View.GONE
            binding.itemPainelVirtualDesarmar.visibility =
                if (coacao) View.GONE else View.VISIBLE
            // The accidental-trigger button is touched only for a triggered panel whose flag is
            // set; in other cases its visibility is left unchanged.
            if (painelVirtual.estaDisparado() && disparoAcidental) {
                binding.itemPainelVirtualDisparoAcidental.visibility =
                    if (coacao) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Treats the pallet as expanded only when its layout height equals the full pallet dimension
     * exactly, rather than reading the animation controller's own flag.
     */
    private fun View.ehViewExpandida(): Boolean {
        val comandosControler = this
        return comandosControler.layoutParams.height == itemView.context?.resources?.getDimensionPixelSize(
            R.dimen.painel_virtual_comandos_height
        )
    }

    private fun Boolean.notExpanded(): Boolean =
        !this
}
