/*
 * Supplies the diffing rules and row updates for a News list. Rows are created as NewsViewHolder,
 * matched by id, and compared by equality to decide whether applyItemChange must rewrite a row's
 * views.
 */
package com.torvifen.fidelity.ui.news.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.common.fromHtml
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import kotlinx.android.synthetic.main.item_news.view.*
import unnamed.ItemClickListener

class NewsAdapter() : BaseAdapter<News, News>() {

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<News, News> {
        return NewsViewHolder(parent, this)
    }

    override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Repeats NewsViewHolder.bind on the existing row view, so the two must change together.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: News, newItem: News) {
        viewHolder.itemView.run {
            titleTextView.text = newItem.title
            descriptionTextView.text = newItem.text.fromHtml()
            placeholderImageView.loadUrl(newItem.image)

            overTextView.visibility = if (newItem.isOver) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // A new listener is built so that a click reports newItem, not the item first bound to
            // this row.
            materialCardView.setOnClickListener(ItemClickListener(this@NewsAdapter, newItem))
        }
    }
}
