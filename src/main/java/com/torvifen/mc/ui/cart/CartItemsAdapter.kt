/*
 * Feeds cart rows to a RecyclerView and exposes what users do on them as one Observable of Event
 * values. Each row is a CartItemViewHolder that receives this adapter as its subject, so clicks
 * and swipes on the holder flow into getAdapterEvents, where position-based deletes become
 * id-based. Rows are matched by cartItemId and count as changed when the items are not equal.
 * applyItemChange then patches the existing row's views rather than running bind again. The sealed
 * Event class lists every action a row can report.
 */
package com.torvifen.mc.ui.cart

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

import io.reactivex.Observable

import java.math.BigDecimal

import kotlinx.android.synthetic.main.item_cart_item.view.*

class CartItemsAdapter : BaseAdapter<CartViewState.Item, CartItemsAdapter.Event>() {

    // The position is read from items as the event passes through map, so it names whichever item
    // sits at that index at that moment. Subscribers get DeleteItem and never DeleteItemPosition.
    override fun getAdapterEvents(): Observable<Event> {
        // a swipe only knows the adapter position, so it is turned into the cart item id here
        return super.getAdapterEvents()
            .map { event -> when (event) {
                is Event.DeleteItemPosition -> Event.DeleteItem(this.items[event.position].orNull()!!.cartItemId)
                else -> event
            } }
    }

    // Identity is the cart item id, so a row with a new quantity or price is still the same item
    // and is only checked for content changes.
    override fun areItemsTheSame(oldItem: CartViewState.Item, newItem: CartViewState.Item): Boolean {
        return oldItem.cartItemId == newItem.cartItemId
    }

    // Uses equals on the whole item, so a difference in any field that equals compares counts as a
    // change.
    override fun areContentsTheSame(oldItem: CartViewState.Item, newItem: CartViewState.Item): Boolean {
        return oldItem == newItem
    }

    // Passing this adapter as the subject routes the holder's onNext events to this adapter.
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<CartViewState.Item, Event> {
        return CartItemViewHolder(parent, this)
    }

    // Partial rebind that writes a view only when its shown value differs from the new item, to
    // avoid needless layout passes and image reloads. Of the click listeners only the decrease
    // one reads a value that changes (the quantity), so it alone is set again.
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: CartViewState.Item, newItem: CartViewState.Item) {

        // Looks views up under the same foregroundLayout as CartItemViewHolder.bind, so both write
        // the same widgets.
        with(viewHolder.itemView.findViewById<FrameLayout>(R.id.foregroundLayout)) {
            if (oldItem.imageUrl != newItem.imageUrl) this.imageView.loadUrl(newItem.imageUrl)
            // The wanted visibility is the inverse of hasProductError. With an error, false is
            // wanted, so a VISIBLE layout (true != false) is set to GONE. In these checks any
            // non-VISIBLE state, INVISIBLE included, counts as hidden.
            if ((this.itemLinearLayout.visibility == View.VISIBLE) != !newItem.hasProductError) this.itemLinearLayout.visibility = (if (!newItem.hasProductError) View.VISIBLE else View.GONE)

            // The view's current text is compared by equals against the new value, and a mismatch
            // triggers a rewrite.
            if (this.descriptionTextView.text != newItem.itemDescription) this.descriptionTextView.text = newItem.itemDescription

            if ((this.skuTextView.visibility == View.VISIBLE) != newItem.skuDescriptionVisible) this.skuTextView.visibility = (if (newItem.skuDescriptionVisible) View.VISIBLE else View.GONE)
            if (this.skuTextView.text != newItem.skuDescription) this.skuTextView.text = newItem.skuDescription

            if ((this.featuresTextView.visibility == View.VISIBLE) != newItem.skuOptionsVisible) this.featuresTextView.visibility = (if (newItem.skuOptionsVisible) View.VISIBLE else View.GONE)
            if (this.featuresTextView.text != newItem.skuOptionsDisplay) this.featuresTextView.text = newItem.skuOptionsDisplay

            if ((this.optionsTextView.visibility == View.VISIBLE) != newItem.optionsVisible) this.optionsTextView.visibility = (if (newItem.optionsVisible) View.VISIBLE else View.GONE)
            if (this.optionsTextView.text != newItem.optionsDisplay) this.optionsTextView.text = newItem.optionsDisplay

            // Compares after toInt, so a move from 2.3 to 2.7 leaves the counter as it is.
            if (this.quantityCounterView.counterValue != newItem.quantity.toInt()) this.quantityCounterView.counterValue = newItem.quantity.toInt()
            // Captures newItem, so the next tap decrements from the current quantity. For example,
            // a new quantity of 1 makes the zero flag true.
            this.quantityCounterView.setOnDecreaseClickListener {
                onNext(Event.UpdateItem(newItem.cartItemId, BigDecimal(-1), newItem.quantity.subtract(BigDecimal.ONE) <= BigDecimal.ZERO))
            }

            if ((this.availabilityTextView.visibility == View.VISIBLE) != newItem.stockLevelVisible) this.availabilityTextView.visibility = (if (newItem.stockLevelVisible) View.VISIBLE else View.GONE)
            if (this.availabilityTextView.text != newItem.stockLevelDisplay) this.availabilityTextView.text = newItem.stockLevelDisplay

            if ((this.availabilityErrorTextView.visibility == View.VISIBLE) != newItem.cartAvailabilityErrorVisible) this.availabilityErrorTextView.visibility = (if (newItem.cartAvailabilityErrorVisible) View.VISIBLE else View.GONE)
            if (this.availabilityErrorTextView.text != newItem.cartAvailabilityErrorDisplay) this.availabilityErrorTextView.text = newItem.cartAvailabilityErrorDisplay

            if (this.priceTextView.text != newItem.priceDisplay) this.priceTextView.text = newItem.priceDisplay

            // Kept opposite to itemLinearLayout above, so either the content or the error overlay
            // shows.
            if ((this.productErrorOverlayView.visibility == View.VISIBLE) != newItem.hasProductError) this.productErrorOverlayView.visibility = (if (newItem.hasProductError) View.VISIBLE else View.GONE)

            // The changed and not-available panels run the same description and SKU checks on
            // their own copies of those views.
            if ((this.changedLinearLayout.visibility == View.VISIBLE) != newItem.productChanged) this.changedLinearLayout.visibility = (if (newItem.productChanged) View.VISIBLE else View.GONE)
            if (this.changedDescriptionTextView.text != newItem.itemDescription) this.changedDescriptionTextView.text = newItem.itemDescription
            if ((this.changedSkuTextView.visibility == View.VISIBLE) != newItem.skuDescriptionVisible) this.changedSkuTextView.visibility = (if (newItem.skuDescriptionVisible) View.VISIBLE else View.GONE)
            if (this.changedSkuTextView.text != newItem.skuDescription) this.changedSkuTextView.text = newItem.skuDescription

            if ((this.notAvailableLinearLayout.visibility == View.VISIBLE) != newItem.productNotAvailable) this.notAvailableLinearLayout.visibility = (if (newItem.productNotAvailable) View.VISIBLE else View.GONE)
            if (this.notAvailableItemTextView.text != newItem.itemDescription) this.notAvailableItemTextView.text = newItem.itemDescription
            if ((this.notAvailableSkuTextView.visibility == View.VISIBLE) != newItem.skuDescriptionVisible) this.notAvailableSkuTextView.visibility = (if (newItem.skuDescriptionVisible) View.VISIBLE else View.GONE)
            if (this.notAvailableSkuTextView.text != newItem.skuDescription) this.notAvailableSkuTextView.text = newItem.skuDescription
        }
    }

    // Always false for the cart list.
    override val emptyViewEnabled: Boolean
        get() = false


    // DeleteItemPosition stays inside this adapter and is replaced before subscribers see it. The
    // other three reach subscribers as they are.
    sealed class Event {
        class DeleteItem(val cartItemId: Long) : Event()
        class DeleteItemPosition(val position: Int) : Event()
        /**
         * qt is a quantity delta, +1 or -1 from the rows here. isQuantityZero is true only for a
         * decrement that would leave the quantity at or below zero.
         */
        class UpdateItem(val cartItemId: Long, val qt: BigDecimal, val isQuantityZero: Boolean) : Event()
        /**
         * Carries both itemId, a String, and the cart line's Long id, so the detail screen gets
         * both.
         */
        class OpenItemDetail(val itemId: String, val cartItemId: Long) : Event()
    }
}
