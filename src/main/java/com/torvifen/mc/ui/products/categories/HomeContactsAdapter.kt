package com.torvifen.mc.ui.products.categories

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import unnamed.ItemClickListener

/**
 * The entries of a contact list (ChangeSalesPointDialogAbstract): numbers to dial, addresses to
 * mail or sales points to choose. A tap emits the entry.
 *
 * A sales point entry (FiAccount.SalesPoint.City) carries only its id: its name comes from
 * [updateSalesPoints], and the one bought from is marked.
 */
class HomeContactsAdapter : BaseAdapter<FiAccount.SalesPoint, FiAccount.SalesPoint>() {

    /** The names of the sales points by idSalesPoint. */
    var salesPointLabels: Map<Long, String> = emptyMap()
        /**
         * These are set only through updateSalesPoints, so every change goes through its redraw.
         */
        private set

    /** The idSalesPoint bought from, or null. */
    var selectedSalesPointId: Long? = null
        private set

    /**
     * Sets the names of the sales points and the one bought from; the rows are redrawn only when
     * either changed.
     */
    fun updateSalesPoints(labels: Map<Long, String>, selectedSalesPointId: Long?) {
        // Map equality compares entries. The same names in a new map cause no redraw.
        if (labels != salesPointLabels || selectedSalesPointId != this.selectedSalesPointId) {
            salesPointLabels = labels
            this.selectedSalesPointId = selectedSalesPointId
            // Every row is redrawn. The names and the check live outside the entries, so comparing
            // entries would not see them change.
            notifyDataSetChanged()
        }
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<FiAccount.SalesPoint, FiAccount.SalesPoint> =
        HomeContactViewHolder(parent, this)

    /**
     * The entries are data classes: equal values are the same entry.
     */
    override fun areItemsTheSame(oldItem: FiAccount.SalesPoint, newItem: FiAccount.SalesPoint): Boolean = oldItem == newItem

    /**
     * This is the same test as areItemsTheSame. An entry that is found again is never reported as
     * changed.
     */
    override fun areContentsTheSame(oldItem: FiAccount.SalesPoint, newItem: FiAccount.SalesPoint): Boolean = oldItem == newItem

    /**
     * Redraws the row in place with a listener holding the new entry, so a tap reports it.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: FiAccount.SalesPoint, newItem: FiAccount.SalesPoint) {
        (viewHolder as HomeContactViewHolder).show(newItem)
        viewHolder.itemView.setOnClickListener(ItemClickListener(this, newItem))
    }
}
