package com.torvifen.fidelity.ui.news.filter

import android.view.ViewGroup
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.news.NewsFilterViewState
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_news_filter_sales_point.view.*
import unnamed.ItemClickListener

/**
 * One sales point of the filter: name, city and whether it is in the filter. The check box only
 * shows the state; a tap anywhere on the row toggles it through the adapter's events.
 */
class NewsFilterViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<NewsFilterViewState.SalesPoint>
) : BaseItemViewHolder<NewsFilterViewState.SalesPoint, NewsFilterViewState.SalesPoint>(parent, R.layout.item_news_filter_sales_point, adapterSubject) {

    /**
     * Binds new rows only. Changed rows are rebound by NewsFilterAdapter.applyItemChange, which
     * must set the same views.
     */
    override fun bind(item: NewsFilterViewState.SalesPoint, position: Int) {
        with(itemView) {
            nameTextView.text = item.name
            cityTextView.text = item.city
            checkBox.isChecked = item.selected
            // The listener carries this item. A rebind replaces it, so an event never holds an
            // older selection.
            salesPointLayout.setOnClickListener(ItemClickListener(this@NewsFilterViewHolder, item))
        }
    }
}
