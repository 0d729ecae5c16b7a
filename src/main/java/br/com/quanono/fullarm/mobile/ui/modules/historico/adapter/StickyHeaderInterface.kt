package br.com.quanono.fullarm.mobile.ui.modules.historico.adapter

import android.view.View
import androidx.annotation.LayoutRes

/**
 * Implemented by adapters whose list mixes date header rows and item rows, so that
 * [StickHeaderItemDecoration] can keep the current header pinned at the top of the list.
 */
interface StickyHeaderInterface {

    /** Position of the header row that [itemPosition] belongs to. */
    fun getHeaderPositionForItem(itemPosition: Int): Int

    /** Layout used to draw the header row at [headerPosition]. */
    @LayoutRes
    fun getHeaderLayout(headerPosition: Int): Int

    /** Fills [view], inflated from [getHeaderLayout], with the data of the header at [headerPosition]. */
    fun bindHeaderData(view: View, headerPosition: Int)

    /** Whether the row at [itemPosition] is a header. */
    fun isHeader(itemPosition: Int): Boolean
}
