package com.torvifen.mc.ui.other.viewHolder

import android.content.Context
import android.view.ViewGroup
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_other.view.*
import unnamed.ItemClickListener

/**
 * An "other" menu entry that opens a screen; a tap sends the entry to the adapter.
 */
class OtherItemViewHolder(
    parent: ViewGroup,
    adapter: ISubjectAdapter<OtherFeature>
) : BaseItemViewHolder<OtherFeature, OtherFeature>(parent, R.layout.item_other, adapter) {

    /**
     * title's when has no else, so a new OtherFeature subtype does not compile until it gets a
     * label here. Being in the companion, it needs no view holder.
     */
    companion object {

        /**
         * The label of [feature]: a content page shows its own title, every other entry a fixed
         * text.
         */
        fun title(context: Context, feature: OtherFeature): CharSequence = when (feature) {
            is OtherFeature.Content -> feature.title
            is OtherFeature.Login -> context.getText(R.string.other_login)
            is OtherFeature.Logout -> context.getText(R.string.other_logout)
            is OtherFeature.SalesPoints -> context.getText(R.string.other_sales_points)
            is OtherFeature.News -> context.getText(R.string.other_news)
            is OtherFeature.Gallery -> context.getText(R.string.other_gallery)
            is OtherFeature.MyId -> context.getText(R.string.other_my_id)
            is OtherFeature.MyProfile -> context.getText(R.string.other_profile)
            is OtherFeature.Credit -> context.getText(R.string.other_credit)
            is OtherFeature.PointsPrograms -> context.getText(R.string.other_points_programs)
            is OtherFeature.DeleteAccount -> context.getText(R.string.other_delete_account)
        }
    }

    /**
     * Label and listener are both set on each bind, so a recycled row shows and sends the same
     * entry.
     */
    override fun bind(item: OtherFeature, position: Int) {
        itemView.titleTextView.text = title(itemView.context, item)
        // Only the title text sends the entry to the adapter.
        itemView.titleTextView.setOnClickListener(ItemClickListener(this, item))
    }
}
