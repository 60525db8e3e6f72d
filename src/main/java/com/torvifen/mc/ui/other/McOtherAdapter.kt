package com.torvifen.mc.ui.other

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.other.viewHolder.LoginItemViewHolder
import com.torvifen.mc.ui.other.viewHolder.LogoutItemViewHolder
import com.torvifen.mc.ui.other.viewHolder.OtherItemViewHolder

/**
 * The entries of the "other" menu; a tapped entry comes out of [getAdapterEvents]. Log-in and
 * log-out have rows of their own, every other entry a plain one.
 */
class McOtherAdapter : BaseAdapter<OtherFeature, OtherFeature>() {

    /**
     * The view type values have to differ from each other and from the empty placeholder's 0.
     */
    companion object {
        // 0 is BaseAdapter's empty placeholder.
        private const val VIEW_TYPE_OTHER = 1
        /**
         * Log-in has a row of its own (LoginItemViewHolder).
         */
        private const val VIEW_TYPE_LOGIN = 2
        /**
         * Log-out has a row of its own (LogoutItemViewHolder).
         */
        private const val VIEW_TYPE_LOGOUT = 3
    }

    /** A menu has no "nothing here" row: the links below it are always there. */
    override val emptyViewEnabled: Boolean = false

    /**
     * A Left item is BaseAdapter's own row, so its type comes from the base class. Only Right
     * items are menu entries.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = items[position]) {
            is Either.Left -> super.getItemViewType(position)
            is Either.Right -> when (item.value) {
                is OtherFeature.Login -> VIEW_TYPE_LOGIN
                is OtherFeature.Logout -> VIEW_TYPE_LOGOUT
                else -> VIEW_TYPE_OTHER
            }
        }

    /**
     * Any view type other than log-in and log-out, including an unknown one, gets the plain row.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<OtherFeature, OtherFeature> =
        when (viewType) {
            VIEW_TYPE_LOGIN -> LoginItemViewHolder(parent, this)
            VIEW_TYPE_LOGOUT -> LogoutItemViewHolder(parent, this)
            else -> OtherItemViewHolder(parent, this)
        }

    /**
     * Entries with the same identity keep the same row type, so a full bind of the new entry
     * updates the row in place (its label and the entry its click sends).
     */
    @Suppress("UNCHECKED_CAST")
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: OtherFeature, newItem: OtherFeature) {
        (viewHolder as? BaseItemViewHolder<OtherFeature, OtherFeature>)?.bind(newItem, viewHolder.bindingAdapterPosition)
    }

    /**
     * Content pages match by contentId. Any other entry matches only the very same instance.
     */
    override fun areItemsTheSame(oldItem: OtherFeature, newItem: OtherFeature): Boolean =
        if (oldItem is OtherFeature.Content && newItem is OtherFeature.Content) oldItem.contentId == newItem.contentId
        else oldItem === newItem

    /**
     * A content page counts as changed only when its title changes, the one field its row shows.
     */
    override fun areContentsTheSame(oldItem: OtherFeature, newItem: OtherFeature): Boolean =
        if (oldItem is OtherFeature.Content && newItem is OtherFeature.Content) oldItem.title == newItem.title
        else oldItem === newItem
}
