/*
 * Backs a reorderable RecyclerView list of shortcuts. Touching an item's handle icon passes that
 * item's view holder to a drag callback supplied by the caller. updateShortcuts replaces the list
 * and stores its hash as the baseline, and onItemMove swaps two entries and stores the new hash.
 * Both hash properties have setters that report the baseline and current hash to the listener. Set
 * the callback and listener before holders are created or data is loaded, because holders keep the
 * callback they were built with and the setters notify only a listener that is already set.
 */
package br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.AtalhoLogin
import br.com.quanono.fullarm.mobile.constantes.getColorIntRes
import br.com.quanono.fullarm.mobile.constantes.getIconDrawableRes
import br.com.quanono.fullarm.mobile.databinding.ItemAtalhoOrderBinding
import br.com.quanono.fullarm.mobile.extension.setDrawable
import java.util.Collections

class OrderAdapter : RecyclerView.Adapter<OrderAdapter.ShortcutOrderVH>()  {

    private var mOnStartDraggingOrderIcon: ((holder: RecyclerView.ViewHolder) -> Unit) = {}
    private val mShortcuts = mutableListOf<AtalhoLogin>()
    private var mHashListener: OrderHashListener? = null
    // Hash of the list as loaded; reported to the listener as both initial and current order
    private var initialHashList: Int? = null
        set(value) {
            if (value != null) mHashListener?.onOrderChanged(value, value)
            field = value
        }
    // Hash of the list after a move; reported against the initial hash
    private var listHash: Int? = null
        set(value) {
            // Moves are reported only after updateShortcuts has set a baseline.
            if (initialHashList != null && value != null) mHashListener?.onOrderChanged(initialHashList!!, value)
            field = value
        }

    companion object {
        private const val TAG = "OrderAdapter"
    }

    /**
     * A read-only view of the same list, so it shows every swap and reload.
     */
    val shortcuts: List<AtalhoLogin> = mShortcuts

    fun setIconDraggingCallback(callback: (holder: RecyclerView.ViewHolder) -> Unit) {
        this.mOnStartDraggingOrderIcon = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutOrderVH {
        val binding = ItemAtalhoOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShortcutOrderVH(binding, mOnStartDraggingOrderIcon)
    }

     override fun getItemCount(): Int = mShortcuts.size

     override fun onBindViewHolder(holder: ShortcutOrderVH, position: Int) {
        holder.bind(mShortcuts[position])
    }

    fun onItemMove(fromPosition: Int, toPosition: Int) {
         // A holder that is not yet laid out reports NO_POSITION, so such moves are ignored.
         if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION) {
             try {
                 // Drag steps use adjacent positions, where a swap equals a move. For example,
                 // [A,B,C] with 0→1 becomes [B,A,C].
                 Collections.swap(mShortcuts, fromPosition, toPosition)
                 listHash = mShortcuts.hashCode()
                 notifyItemMoved(fromPosition, toPosition)
             } catch (ex: Exception) {
                 // If an index is out of range, swap throws before anything changes, so the list
                 // and hash stay as they were.
                 Log.e(TAG, "onItemMove: ", ex)
             }
        }

    }

    fun updateShortcuts(shortcuts: List<AtalhoLogin>) {
        mShortcuts.clear()
        mShortcuts.addAll(shortcuts)
        // List hashes depend on order, so dragging items back to their first order gives the same
        // hash again.
        initialHashList = mShortcuts.hashCode()
        notifyDataSetChanged()
    }

    fun setHashListener(hashListener: OrderHashListener) {
        this.mHashListener = hashListener
    }


    class ShortcutOrderVH(
        val binding: ItemAtalhoOrderBinding,
        val onStartDragging: (holder: RecyclerView.ViewHolder) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(shortcut: AtalhoLogin) {
            binding.itemAtalhoReorderDescricao.text = shortcut.descricao
            // Returning true consumes every touch event on the handle, so the callback fires for
            // each event, not just the first.
            binding.itemAtalhoOrderIcon.setOnTouchListener { view, _ ->
                onStartDragging(this)
                view.performClick()
                true
            }
            binding.imageviewIcAtalho.imageTintList = ContextCompat.getColorStateList(
                binding.imageviewIcAtalho.context,
                getColorIntRes(cor = shortcut.cor)
            )
            binding.imageviewIcAtalho.setDrawable(
                context = binding.imageviewIcAtalho.context,
                iconResId = getIconDrawableRes(icon = shortcut.icone ?: "")
            )
            binding.itemAtalhoReorderDescricaoSistema.text = shortcut.desc_sistema
        }
    }

    interface OrderHashListener {
        /**
         * Equal values mean the current order matches the loaded order.
         */
        fun onOrderChanged(initialOrder: Int, newOrder: Int?)
    }
}
