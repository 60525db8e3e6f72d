/*
 * Binds one FiPrepaidTransaction to an item_prepaid_transaction row, taking the currency from its
 * PrepaidTransactionsAdapter at bind time rather than from the transaction.
 */
package com.torvifen.fidelity.ui.credit.transaction

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torvifen.fidelity.R
import com.torvifen.mc.model.fi.FiPrepaidTransaction
import com.torvifen.mc.singleton.CurrencySingleton
import com.torvifen.mc.ui.base.BaseItemViewHolder
import kotlinx.android.synthetic.main.item_prepaid_transaction.view.*
import org.joda.time.format.DateTimeFormat

/**
 * One transaction: when, what, where, and its signed amount (a top-up positive, a purchase
 * negative).
 */
class PrepaidTransactionViewHolder(
    parent: ViewGroup,
    private val adapter: PrepaidTransactionsAdapter
) : BaseItemViewHolder<FiPrepaidTransaction, Unit>(parent, R.layout.item_prepaid_transaction, adapter) {

    override fun bind(item: FiPrepaidTransaction, position: Int) {
        with(itemView) {
            // mediumDateTime follows the device's default locale, so the same moment can read
            // differently on different devices.
            dateTextView.text = item.datetime.toString(DateTimeFormat.mediumDateTime())
            // A null or blank description or sales point name hides its view instead of showing
            // empty text.
            descriptionTextView.isVisible = !item.description.isNullOrBlank()
            descriptionTextView.text = item.description
            salesPointTextView.isVisible = !item.salesPointName.isNullOrBlank()
            salesPointTextView.text = item.salesPointName
            amountTextView.text = CurrencySingleton.get().toCurrencySignedString(item.amount, adapter.currency)
        }
    }
}
