/*
 * Turns a click on one cart row into an event pushed through that row's view holder. The event
 * carries ids from the captured item, and the kind is fixed when the listener is built.
 */
package unnamed

import android.view.View

import com.torvifen.mc.ui.cart.CartItemViewHolder
import com.torvifen.mc.ui.cart.CartItemsAdapter
import com.torvifen.mc.ui.cart.CartViewState

/**
 * The kind never changes after construction, so each listener always sends the same type of event.
 */
class CartItemClickListener(
    private val holder: CartItemViewHolder,
    private val item: CartViewState.Item,
    private val kind: Int
) : View.OnClickListener {

    // kinds 0 to 2 open the item detail, any other kind deletes the item
    override fun onClick(view: View?) {
        when (kind) {
            // Detail events carry both itemId and cartItemId, while a delete event needs only
            // cartItemId.
            0 -> holder.onNext(CartItemsAdapter.Event.OpenItemDetail(item.itemId, item.cartItemId))
            1 -> holder.onNext(CartItemsAdapter.Event.OpenItemDetail(item.itemId, item.cartItemId))
            2 -> holder.onNext(CartItemsAdapter.Event.OpenItemDetail(item.itemId, item.cartItemId))
            else -> holder.onNext(CartItemsAdapter.Event.DeleteItem(item.cartItemId))
        }
    }
}
