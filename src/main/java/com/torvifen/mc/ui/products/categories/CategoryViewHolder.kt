package com.torvifen.mc.ui.products.categories

import android.view.ViewGroup
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.item_category.view.*
import unnamed.ConsumerDispatcher

/**
 * One category as a card with its image and name; a tap emits CategoriesAdapter.Event.Selected
 * (ConsumerDispatcher).
 */
class CategoryViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<CategoriesAdapter.Event>
) : BaseItemViewHolder<Category, CategoriesAdapter.Event>(parent, R.layout.item_category, adapterSubject) {

    /**
     * The click subscription of the latest bind; null before the first bind.
     */
    private var clicks: Disposable? = null

    /**
     * Each bind replaces the previous click subscription, so a recycled card reports only the
     * category it now shows.
     */
    override fun bind(item: Category, position: Int) {
        with(itemView) {
            descriptionTextView.text = item.description
            imageView.loadUrl(item.imageUrl)
            clicks?.dispose()
            // Only taps on the card count, and they are throttled. The category captured is the
            // one just bound.
            clicks = cardView.throttleClicks().subscribe(ConsumerDispatcher(this@CategoryViewHolder, item))
        }
    }
}
