package com.torvifen.mc.ui.products.categories

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torvifen.mc.core.R
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.ui.base.BaseItemViewHolder
import kotlinx.android.synthetic.main.item_home_contact.view.*
import unnamed.ItemClickListener

/**
 * One entry of a contact list: an icon by kind and the number, the address or the sales point's
 * name (from the adapter), with a check on the sales point bought from.
 */
class HomeContactViewHolder(
    parent: ViewGroup,
    private val adapter: HomeContactsAdapter
) : BaseItemViewHolder<FiAccount.SalesPoint, FiAccount.SalesPoint>(parent, R.layout.item_home_contact, adapter) {

    override fun bind(item: FiAccount.SalesPoint, position: Int) {
        show(item)
        // The listener is set on every bind, so a recycled row reports the entry it now shows.
        itemView.setOnClickListener(ItemClickListener(this, item))
    }

    /**
     * Sets the icon, text and check of [item].
     */
    fun show(item: FiAccount.SalesPoint) {
        with(itemView) {
            // Each branch sets the icon, the text and the check. A recycled row keeps those of its
            // previous entry unless they are overwritten.
            when (item) {
                is FiAccount.SalesPoint.Phone -> {
                    contactIconImageView.setImageResource(R.drawable.ic_contact_phone)
                    contactTextView.text = item.phoneNumber
                    selectedImageView.isVisible = false
                }
                is FiAccount.SalesPoint.Email -> {
                    contactIconImageView.setImageResource(R.drawable.ic_contact_mail)
                    contactTextView.text = item.email
                    selectedImageView.isVisible = false
                }
                is FiAccount.SalesPoint.City -> {
                    contactIconImageView.setImageResource(R.drawable.ic_sales_point)
                    // A sales point with no name in the map shows the fallback text, which is
                    // built from its id.
                    contactTextView.text = adapter.salesPointLabels[item.salesPointId]
                        ?: context.getString(R.string.change_sales_point_unknown, item.salesPointId)
                    // When nothing is selected, a null selectedSalesPointId never equals an id, so
                    // no row is checked.
                    selectedImageView.isVisible = adapter.selectedSalesPointId == item.salesPointId
                }
            }
        }
    }
}
