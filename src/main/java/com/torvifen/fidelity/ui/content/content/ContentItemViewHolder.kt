/*
 * Binds one content item into a card layout. It sets the title, renders the description from HTML,
 * loads the image from a URL, and attaches a click listener built from this holder and the item.
 */
package com.torvifen.fidelity.ui.content.content

import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.torvifen.fidelity.R
import com.torvifen.mc.common.android.view.PlaceholderImageView
import com.torvifen.mc.common.fromHtml
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import unnamed.ItemClickListener

class ContentItemViewHolder(
        parent: ViewGroup,
        adapter: ISubjectAdapter<Content.Item>
) : BaseItemViewHolder<Content.Item, Content.Item>(parent, R.layout.item_content_item, adapter) {

    override fun bind(item: Content.Item, position: Int) {
        // The listener is replaced on every bind, so a recycled card never reports the item it
        // showed before.
        itemView.findViewById<MaterialCardView>(R.id.cardView).setOnClickListener(ItemClickListener(this, item))
        itemView.findViewById<TextView>(R.id.titleTextView).text = item.title
        itemView.findViewById<TextView>(R.id.descriptionTextView).text = item.description.fromHtml()
        itemView.findViewById<PlaceholderImageView>(R.id.placeholderImageView).loadUrl(item.image)
    }
}
