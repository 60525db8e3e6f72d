package com.torvifen.mc.ui.other.viewHolder

import android.view.ViewGroup
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_other_logout.view.*
import unnamed.ItemClickListener

/**
 * The log-out entry of the "other" menu (shown while a customer is logged in): a tap sends the
 * entry to the adapter.
 */
class LogoutItemViewHolder(
    parent: ViewGroup,
    adapter: ISubjectAdapter<OtherFeature>
) : BaseItemViewHolder<OtherFeature, OtherFeature>(parent, R.layout.item_other_logout, adapter) {

    /**
     * Only the text sends the entry. It is set on every bind, so a recycled row never sends an
     * earlier entry.
     */
    override fun bind(item: OtherFeature, position: Int) {
        itemView.logoutTextView.setOnClickListener(ItemClickListener(this, item))
    }
}
