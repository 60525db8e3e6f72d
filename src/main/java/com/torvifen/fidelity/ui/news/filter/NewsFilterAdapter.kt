/*
 * Lists the filter's sales points for the filter dialog, and each row reports taps through this
 * adapter's events. areItemsTheSame and areContentsTheSame tell the base adapter which rows are
 * the same sales point and which have changed. applyItemChange rewrites a changed row in place.
 */
package com.torvifen.fidelity.ui.news.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.ui.news.NewsFilterViewState
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import kotlinx.android.synthetic.main.item_news_filter_sales_point.view.*
import unnamed.ItemClickListener

/**
 * The filter's sales points; a tap on a row sends its sales point as the event.
 */
class NewsFilterAdapter : BaseAdapter<NewsFilterViewState.SalesPoint, NewsFilterViewState.SalesPoint>() {

    /**
     * Each row gets this adapter as its event subject, so a tap reaches getAdapterEvents, which
     * the filter dialog reads.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<NewsFilterViewState.SalesPoint, NewsFilterViewState.SalesPoint> =
        NewsFilterViewHolder(parent, this)

    /**
     * Whole-item equality, so a change to selected alone (false to true, say) counts as a change.
     */
    override fun areContentsTheSame(oldItem: NewsFilterViewState.SalesPoint, newItem: NewsFilterViewState.SalesPoint): Boolean =
        oldItem == newItem

    /**
     * A row keeps its identity by id, even when its name or check state changes.
     */
    override fun areItemsTheSame(oldItem: NewsFilterViewState.SalesPoint, newItem: NewsFilterViewState.SalesPoint): Boolean =
        oldItem.id == newItem.id

    /**
     * Mirrors NewsFilterViewHolder.bind, listener included, so a tap reports the newest item.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: NewsFilterViewState.SalesPoint, newItem: NewsFilterViewState.SalesPoint) {
        with(viewHolder.itemView) {
            nameTextView.text = newItem.name
            cityTextView.text = newItem.city
            checkBox.isChecked = newItem.selected
            // A new listener holding newItem; the old one would still send the previous selected
            // value when tapped.
            salesPointLayout.setOnClickListener(ItemClickListener(this@NewsFilterAdapter, newItem))
        }
    }
}
