/*
 * Drives ItemTouchHelper for the cart list: dragging is off, and swiping goes to the left only,
 * for view holders that implement ISwipingViewHolder and report swipeEnabled. A finished swipe
 * passes the holder's adapter position to its onSwipe. While a swipe is drawn and when it is
 * reset, only the holder's foreground view is moved, so the layout behind it shows. A holder
 * without a foreground view gets the default whole-row behaviour.
 */
package com.torvifen.mc.ui.cart

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.common.android.ISwipingViewHolder

/**
 * Swipe to the start on a row that allows it (ISwipingViewHolder): only its foreground view moves,
 * uncovering what lies behind, and a row swiped out reports its position.
 */
internal class CartSwipeCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    /**
     * Returning 0 makes a row unswipeable; the others keep the LEFT direction given to the
     * constructor.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if ((viewHolder as? ISwipingViewHolder)?.swipeEnabled() == true) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        (viewHolder as? ISwipingViewHolder)?.onSwipe(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val foreground = (viewHolder as? ISwipingViewHolder)?.getForegroundView()
        if (foreground == null) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        } else {
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val foreground = (viewHolder as? ISwipingViewHolder)?.getForegroundView()
        if (foreground == null) super.clearView(recyclerView, viewHolder)
        else ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foreground)
    }
}
