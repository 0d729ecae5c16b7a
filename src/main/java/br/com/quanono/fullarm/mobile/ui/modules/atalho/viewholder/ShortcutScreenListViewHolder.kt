/*
 * Binds one shortcut to a row card, setting its description, a background colour taken from the
 * icon colour, the icon image and a blinking warning for shortcuts with no actions. All user
 * actions go through the one stored listener as a UserAction together with the shortcut and the
 * row binding. A card tap sends EXEC, and the options popup sends EDIT or DELETE. tipo decides
 * whether the edit option is offered.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.viewholder

import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.constantes.getColorIntRes
import br.com.quanono.fullarm.mobile.constantes.getIconDrawableRes
import br.com.quanono.fullarm.mobile.databinding.ItemAtalhosBinding
import br.com.quanono.fullarm.mobile.extension.fastFadeInFadeOut
import br.com.quanono.fullarm.mobile.extension.forcaIcones
import br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter.ShortcutFlatListAdapter.UserAction
import br.com.quanono.fullarm.mobile.ui.modules.atalho.model.ShortcutListModel

class ShortcutScreenListViewHolder(val view: ItemAtalhosBinding) : RecyclerView.ViewHolder(view.root) {

    private lateinit var shortcut: ShortcutListModel
    private var clickListener: ((UserAction,
                                 ShortcutListModel,
                                 ItemAtalhosBinding) -> Unit)? = null
    /**
     * Only the default 0 keeps the edit menu item visible; any other value leaves delete as the
     * only option.
     */
    var tipo: Int = 0

    fun bindView(
        shortcut: ShortcutListModel,
        clickListener: (UserAction,ShortcutListModel, ItemAtalhosBinding) -> Unit,
        tipo: Int = 0) {
        this.shortcut = shortcut
        this.tipo = tipo
        this.clickListener = clickListener
        configuraDescricao()
        configuraCor()
        configuraIcone()
        configuraClicks()
        mostraAlerta()
        // Clearing animations here keeps an animation from this row's earlier binding from
        // carrying over to the new one; the warning view's animation is handled in mostraAlerta.
        view.itemAtalhoImageView.clearAnimation()
        view.itemAtalhoDescricao.clearAnimation()
    }

    private fun configuraClicks() {
        // bindView has just assigned a non-null lambda, so this branch runs on every bind and
        // replaces the previous click handlers.
        if(clickListener != null) {
            val holder = this
            view.itemAtalhoOpcoes.setOnClickListener { view ->
                val menu = PopupMenu(view.context, view)
                menu.menuInflater.inflate(R.menu.menu_editar_excluir, menu.menu)
                menu.menu.findItem(R.id.menu_editar).isVisible =  holder.tipo == 0
                menu.setOnMenuItemClickListener { item ->
                    when (item?.itemId) {
                        R.id.menu_editar   -> holder.clickListener?.invoke(UserAction.EDIT, holder.shortcut, holder.view)
                        R.id.menu_excluir  -> holder.clickListener?.invoke(UserAction.DELETE, holder.shortcut, holder.view)
                    }
                    // Returning false reports the menu click as not consumed, but by then the
                    // listener has already been invoked.
                    false
                }
                menu.forcaIcones()
                menu.show()
            }
            view.itemAtalhoCardView.setOnClickListener {
                executaAtalho()
            }
        }
    }

    private fun executaAtalho() {
        clickListener?.invoke(UserAction.EXEC, shortcut, view)
    }

    private fun configuraCor() {
        view.itemAtalhoBackground.also {
                // When there is no icon or no colour, no background is set, so the colour from
                // this view's previous binding remains.
                atalhoBackground -> shortcut.icon?.color?.let { atalhoIconColor ->
            atalhoBackground.setBackgroundColor(ContextCompat.getColor(atalhoBackground.context,
                atalhoIconColor.getColorIntRes()))
            }
        }
    }

    private fun configuraIcone() {
        // With no icon or no src, the image is cleared so nothing from a previous binding remains
        // on this recycled view.
        view.itemAtalhoImageView.also { atalhoImageView -> atalhoImageView.setImageDrawable(null)
            shortcut.icon?.src?.let { atalhoIcon ->
            atalhoImageView.setImageDrawable(ContextCompat.getDrawable(
                atalhoImageView.context, atalhoIcon.getIconDrawableRes()))
            }
        }
    }

    private fun configuraDescricao() {
        view.itemAtalhoDescricao.also { atalhoDescricao ->
            atalhoDescricao.text = shortcut.description
        }
    }

    private fun mostraAlerta(){
        view.itemAtalhoAtencao.also { atalhoAtencao ->
            if(shortcut.hasNoAction){
                atalhoAtencao.visibility = View.VISIBLE
                atalhoAtencao.fastFadeInFadeOut()
            }else{
                atalhoAtencao.clearAnimation()
                atalhoAtencao.visibility = View.GONE
            }
        }
    }
}
