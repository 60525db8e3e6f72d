package com.torvifen.mc.common.android

import android.view.View

/**
 * A RecyclerView view holder that can be swiped away. The swipe moves only [getForegroundView],
 * uncovering whatever lies behind it in the item layout.
 */
interface ISwipingViewHolder {

    /**
     * Asked of each holder, so the rows of one list can differ in whether they swipe.
     */
    fun swipeEnabled(): Boolean

    /**
     * The view that follows the finger; null moves the whole item.
     */
    fun getForegroundView(): View?

    /**
     * Called once the item at adapter [position] has been swiped out.
     */
    fun onSwipe(position: Int)
}
