package com.torvifen.mc.ui.other.viewHolder

import android.view.ViewGroup
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_other_login.view.*
import unnamed.ItemClickListener

/**
 * The log-in entry of the "other" menu (shown while nobody is logged in): its button sends the
 * entry to the adapter.
 */
class LoginItemViewHolder(
    parent: ViewGroup,
    adapter: ISubjectAdapter<OtherFeature>
) : BaseItemViewHolder<OtherFeature, OtherFeature>(parent, R.layout.item_other_login, adapter) {

    /**
     * Only the button sends the entry; a tap elsewhere on the row does nothing. The listener is
     * set on every bind, so a recycled row sends the entry it now shows.
     */
    override fun bind(item: OtherFeature, position: Int) {
        itemView.loginButton.setOnClickListener(ItemClickListener(this, item))
    }
}
