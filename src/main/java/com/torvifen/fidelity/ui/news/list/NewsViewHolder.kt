/*
 * Inflates item_news and fills it from one News item: the title, the HTML-rendered text, the
 * image, the over label, and a card click listener tied to the adapter subject passed in.
 */
package com.torvifen.fidelity.ui.news.list

import android.view.View
import android.view.ViewGroup
import com.torvifen.fidelity.R
import com.torvifen.mc.common.fromHtml
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_news.view.*
import unnamed.ItemClickListener

class NewsViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<News>) : BaseItemViewHolder<News, News>(parent, R.layout.item_news, adapterSubject) {

    override fun bind(item: News, position: Int) {
        with(itemView) {
            titleTextView.text = item.title
            descriptionTextView.text = item.text.fromHtml()
            placeholderImageView.loadUrl(item.image)

            // GONE rather than INVISIBLE, so rows that are not over take no space for the label.
            overTextView.visibility = if (item.isOver) {
                View.VISIBLE
            } else {
                View.GONE
            }

            materialCardView.setOnClickListener(ItemClickListener(this@NewsViewHolder, item))
        }
    }
}
