package com.torvifen.mc.ui.base

/**
 * A row that shows no item (the empty placeholder of [BaseAdapter]).
 */
interface IBaseViewHolder {
    /**
     * Gets only the position, because there is no item to show.
     */
    fun bind(position: Int)
}
