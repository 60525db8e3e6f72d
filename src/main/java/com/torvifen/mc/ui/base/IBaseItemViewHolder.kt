package com.torvifen.mc.ui.base

/**
 * A row that shows one [ITEM] of a [BaseAdapter].
 */
interface IBaseItemViewHolder<ITEM> {
    /**
     * Rows are reused, so each call must set every view the row shows.
     */
    fun bind(item: ITEM, position: Int)
}
