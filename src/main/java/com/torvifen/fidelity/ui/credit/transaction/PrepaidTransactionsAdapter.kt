/*
 * Lists FiPrepaidTransaction rows for PrepaidAccountTransactionsFragment; its currency is set from
 * the loaded account, and every row reads it when bound.
 */
package com.torvifen.fidelity.ui.credit.transaction

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.model.fi.FiPrepaidTransaction
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import java.util.Currency

/**
 * A prepaid account's transactions, newest first; rows send no events. Amounts show in
 * [currency], the account's, once it is known.
 */
class PrepaidTransactionsAdapter : BaseAdapter<FiPrepaidTransaction, Unit>() {

    var currency: Currency? = null
        set(value) {
            // Setting null and then EUR rebinds every row, since bind reads the currency; setting
            // EUR a second time changes nothing.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<FiPrepaidTransaction, Unit> =
        PrepaidTransactionViewHolder(parent, this)

    override fun areContentsTheSame(oldItem: FiPrepaidTransaction, newItem: FiPrepaidTransaction): Boolean = oldItem == newItem

    /**
     * Rows match by id and count as changed when == fails, in which case applyItemChange rebinds
     * the row through bind; as? leaves holders of any other type untouched.
     */
    override fun areItemsTheSame(oldItem: FiPrepaidTransaction, newItem: FiPrepaidTransaction): Boolean = oldItem.id == newItem.id

    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: FiPrepaidTransaction, newItem: FiPrepaidTransaction) {
        (viewHolder as? PrepaidTransactionViewHolder)?.bind(newItem, viewHolder.adapterPosition)
    }
}
