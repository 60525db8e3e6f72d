/*
 * Binds a points program to its card using the shared formatters toPointsString and periodString,
 * and sends the program as the adapter event when the card is tapped. PointsProgramsAdapter calls
 * bind again for a changed program, so bind has to set every view each time.
 */
package com.torvifen.fidelity.ui.pointsProgram.list

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.pointsProgram.periodString
import com.torvifen.fidelity.ui.pointsProgram.toPointsString
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_points_program.view.*
import unnamed.ItemClickListener

/**
 * One points program as a card: image, name, the customer's points and the period it runs.
 */
class PointsProgramViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<PointsProgram>
) : BaseItemViewHolder<PointsProgram, PointsProgram>(parent, R.layout.item_points_program, adapterSubject) {

    override fun bind(item: PointsProgram, position: Int) {
        with(itemView) {
            // A null image hides the placeholder.
            placeholderImageView.isVisible = item.image != null
            placeholderImageView.loadUrl(item.image)
            nameTextView.text = item.name
            // Uses the item view's context to format the points through the points_program_points
            // string.
            pointsTextView.text = item.points.toPointsString(context)
            val period = item.periodString(context)
            // No start date and no end date gives null, which hides the period row.
            periodTextView.isVisible = period != null
            periodTextView.text = period
            // A new listener on each bind, holding this item, so a rebound card reports its
            // current program.
            materialCardView.setOnClickListener(ItemClickListener(this@PointsProgramViewHolder, item))
        }
    }
}
