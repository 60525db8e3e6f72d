package com.torvifen.mc.ui.products.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.BaseViewHolder
import com.torvifen.mc.ui.base.EmptyViewHolder

/**
 * The texts searched before, newest first: a tap searches the text again ([Event.Selected]), the
 * row's delete button forgets it ([Event.Delete]); RxActionFunction handles both.
 */
class SearchProductsAdapter : BaseAdapter<String, SearchProductsAdapter.Event>() {

    /**
     * Sealed, so the handler can tell a tap from a delete in an exhaustive when.
     */
    sealed class Event {
        class Selected(val text: String) : Event()
        class Delete(val text: String) : Event()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<String, Event> =
        SearchProductsViewHolder(parent, this)

    override fun getEmptyViewHolder(parent: ViewGroup): BaseViewHolder<Event> =
        EmptyViewHolder(parent, this, R.layout.item_empty_searches)

    /**
     * Rows match by text, so a text that moves within the history keeps its row.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    /**
     * This is the same test as areItemsTheSame, so a matched row never counts as changed.
     */
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    /**
     * Equal texts are the same row, so a change never reaches a row; rebinding keeps it correct
     * anyway.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: String, newItem: String) {
        (viewHolder as SearchProductsViewHolder).bind(newItem, viewHolder.adapterPosition)
    }
}
