package com.torvifen.fidelity.ui.pointsProgram.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

/**
 * The points programs; a tap on a card sends its program as the event.
 */
class PointsProgramsAdapter : BaseAdapter<PointsProgram, PointsProgram>() {

    /**
     * The holder gets this adapter as its event subject, so card taps come out of
     * getAdapterEvents.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<PointsProgram, PointsProgram> =
        PointsProgramViewHolder(parent, this)

    /**
     * Compares the whole program, so any changed field (points, period, image) counts as changed
     * content.
     */
    override fun areContentsTheSame(oldItem: PointsProgram, newItem: PointsProgram): Boolean = oldItem == newItem

    /**
     * Same id, same card: a change of points updates the card in place.
     */
    override fun areItemsTheSame(oldItem: PointsProgram, newItem: PointsProgram): Boolean = oldItem.id == newItem.id

    /**
     * A changed program (its points, mostly) is bound again in place, listener included, so a tap
     * reports the newest item.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: PointsProgram, newItem: PointsProgram) {
        (viewHolder as? PointsProgramViewHolder)?.bind(newItem, viewHolder.adapterPosition)
    }
}
