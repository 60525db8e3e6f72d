/*
 * Binds one FiPrepaidAccount to an item_prepaid_account row for PrepaidAccountsAdapter, and
 * reports card taps through the adapter subject it was given.
 */
package com.torvifen.fidelity.ui.credit.prepaidAccounts

import android.view.ViewGroup
import com.torvifen.fidelity.R
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_prepaid_account.view.*
import unnamed.ItemClickListener

/**
 * One prepaid account as a card: its name and balance.
 */
class PrepaidAccountViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<FiPrepaidAccount>
) : BaseItemViewHolder<FiPrepaidAccount, FiPrepaidAccount>(parent, R.layout.item_prepaid_account, adapterSubject) {

    override fun bind(item: FiPrepaidAccount, position: Int) {
        with(itemView) {
            nameTextView.text = item.name
            balanceTextView.text = item.balance.toPriceString(item.currency)
            // The listener is replaced on every bind, so a recycled row reports the account it now
            // shows rather than an earlier one.
            materialCardView.setOnClickListener(ItemClickListener(this@PrepaidAccountViewHolder, item))
        }
    }
}
