/*
 * Lists FiPrepaidAccount rows for PrepaidAccountsFragment. It creates PrepaidAccountViewHolder
 * rows, matches updated items by id and compares their contents with ==, and rewrites a changed
 * row in place through applyItemChange.
 */
package com.torvifen.fidelity.ui.credit.prepaidAccounts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import kotlinx.android.synthetic.main.item_prepaid_account.view.*
import unnamed.ItemClickListener

/**
 * The prepaid accounts; a tap on a card sends its account as the event.
 */
class PrepaidAccountsAdapter : BaseAdapter<FiPrepaidAccount, FiPrepaidAccount>() {

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<FiPrepaidAccount, FiPrepaidAccount> =
        PrepaidAccountViewHolder(parent, this)

    override fun areContentsTheSame(oldItem: FiPrepaidAccount, newItem: FiPrepaidAccount): Boolean = oldItem == newItem

    /**
     * For example, an account with id 3 whose balance went from 10 to 15 is the same item (equal
     * ids) with changed contents (== is false), so its row is updated rather than replaced.
     */
    override fun areItemsTheSame(oldItem: FiPrepaidAccount, newItem: FiPrepaidAccount): Boolean = oldItem.id == newItem.id

    /**
     * Mirrors PrepaidAccountViewHolder.bind, listener included, so a tap reports the newest item.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: FiPrepaidAccount, newItem: FiPrepaidAccount) {
        with(viewHolder.itemView) {
            nameTextView.text = newItem.name
            balanceTextView.text = newItem.balance.toPriceString(newItem.currency)
            materialCardView.setOnClickListener(ItemClickListener(this@PrepaidAccountsAdapter, newItem))
        }
    }
}
