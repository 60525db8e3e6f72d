package com.torvifen.mc.ui.products.search

import android.view.ViewGroup
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.item_search_product.view.*
import unnamed.SearchProductEventConsumer

/**
 * One text searched before, with a button to forget it; the row and the button emit
 * SearchProductsAdapter events (SearchProductEventConsumer).
 */
class SearchProductsViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<SearchProductsAdapter.Event>
) : BaseItemViewHolder<String, SearchProductsAdapter.Event>(parent, R.layout.item_search_product, adapterSubject) {

    /**
     * Holds both click subscriptions of the text bound last. clear() disposes them and leaves the
     * container usable for the next bind.
     */
    private val clicks = CompositeDisposable()

    /**
     * Each bind replaces the previous click subscriptions, so a recycled row reports the text it
     * now shows.
     */
    override fun bind(item: String, position: Int) {
        with(itemView) {
            searchTextView.text = item
            clicks.clear()
            // Each subscription carries the bound text, so the events name the text the row shows.
            clicks.add(searchTextView.throttleClicks().subscribe(SearchProductEventConsumer(this@SearchProductsViewHolder, item, 0)))
            clicks.add(deleteImageView.throttleClicks().subscribe(SearchProductEventConsumer(this@SearchProductsViewHolder, item, 1)))
        }
    }
}
