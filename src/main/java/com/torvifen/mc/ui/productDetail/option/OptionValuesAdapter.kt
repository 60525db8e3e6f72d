package com.torvifen.mc.ui.productDetail.option

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

/**
 * The rows of OptionsFragment (OptionsViewState.rows): group and option titles, and the values to
 * choose. A tap on a value emits its optionValueId.
 */
class OptionValuesAdapter : BaseAdapter<OptionsViewState.Row, String>() {

    private companion object {
        // 0 and 1 are BaseAdapter's placeholder and item types.
        const val TYPE_VALUE = 1
        /**
         * Given only to rows that are not Value. It must differ from TYPE_VALUE, or every row
         * would get a title holder.
         */
        const val TYPE_HEADER = 2
    }

    override fun getItemViewType(position: Int): Int {
        val type = super.getItemViewType(position)
        // Only the item type is split here. Value rows keep TYPE_VALUE, titles get TYPE_HEADER,
        // and any other type from BaseAdapter passes through unchanged.
        return if (type == TYPE_VALUE && (items[position].orNull() !is OptionsViewState.Row.Value)) TYPE_HEADER else type
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<OptionsViewState.Row, String> =
        when (viewType) {
            // Every other type that reaches here, TYPE_VALUE included, gets a value holder.
            TYPE_HEADER -> OptionHeaderViewHolder(parent, this)
            else -> OptionValueViewHolder(parent, this)
        }

    /**
     * Titles are matched by content; values by their id, so a value whose choice changed is the
     * same row.
     */
    override fun areItemsTheSame(oldItem: OptionsViewState.Row, newItem: OptionsViewState.Row): Boolean =
        when {
            oldItem is OptionsViewState.Row.Value && newItem is OptionsViewState.Row.Value ->
                oldItem.value.optionValueId == newItem.value.optionValueId
            // A group title stays the same row while its count changes, for example from 1 chosen
            // to 2, so it is updated instead of replaced.
            oldItem is OptionsViewState.Row.TypeHeader && newItem is OptionsViewState.Row.TypeHeader ->
                oldItem.type == newItem.type
            else -> oldItem == newItem
        }

    /**
     * Compares whole rows, so a toggled value or a new count counts as a change and goes to
     * applyItemChange.
     */
    override fun areContentsTheSame(oldItem: OptionsViewState.Row, newItem: OptionsViewState.Row): Boolean = oldItem == newItem

    /**
     * Rebinds the row in place: a value row gets the click of its new state.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: OptionsViewState.Row, newItem: OptionsViewState.Row) {
        // The cast holds because getItemViewHolder makes only holders of OptionsViewState.Row and
        // String.
        @Suppress("UNCHECKED_CAST")
        (viewHolder as BaseItemViewHolder<OptionsViewState.Row, String>).bind(newItem, viewHolder.adapterPosition)
    }
}
