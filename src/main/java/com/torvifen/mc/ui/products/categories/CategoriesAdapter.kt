package com.torvifen.mc.ui.products.categories

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

/**
 * The categories of the sales point bought from; a tap on one emits [Event.Selected] with its id
 * (ViewUpdateConsumer opens its products).
 */
class CategoriesAdapter : BaseAdapter<Category, CategoriesAdapter.Event>() {

    sealed class Event {
        /**
         * Carries only the category's id.
         */
        class Selected(val categoryId: String) : Event()
    }

    /**
     * One view type: every row is a CategoryViewHolder.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Category, Event> =
        CategoryViewHolder(parent, this)

    /**
     * Category has value equality over all its fields.
     */
    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem == newItem

    /**
     * Matched by id, so an edited category counts as the same row with new contents.
     */
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.id == newItem.id

    /**
     * Rebinds the row in place, so its click reports the new item.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: Category, newItem: Category) {
        (viewHolder as CategoryViewHolder).bind(newItem, viewHolder.adapterPosition)
    }
}
