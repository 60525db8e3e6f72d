/*
 * Lists content items, with one ContentItemViewHolder per row. The two comparison methods decide
 * whether two items are the same row and whether that row changed, and applyItemChange rewrites a
 * changed row's views in place.
 */
package com.torvifen.fidelity.ui.content.content

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.common.fromHtml
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import kotlinx.android.synthetic.main.item_content_item.view.*
import unnamed.ItemClickListener

class ContentItemsAdapter : BaseAdapter<Content.Item, Content.Item>() {
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Content.Item, Content.Item> = ContentItemViewHolder(parent, this)

    /**
     * Sets the same views that bind sets, but builds the click listener from the adapter instead
     * of the holder.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: Content.Item, newItem: Content.Item) {
        with(viewHolder.itemView) {
            cardView.setOnClickListener(ItemClickListener(this@ContentItemsAdapter, newItem))
            titleTextView.text = newItem.title
            descriptionTextView.text = newItem.description.fromHtml()
            placeholderImageView.loadUrl(newItem.image)
        }
    }

    override fun areContentsTheSame(oldItem: Content.Item, newItem: Content.Item): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Content.Item, newItem: Content.Item): Boolean {
        // Rows are matched by id, so an edited item with an unchanged id counts as changed, not as
        // removed and added.
        return oldItem.id == newItem.id
    }
}
