package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

/**
 * The features of the product (size, colour...), each with its values; a tap on a value emits
 * [Event.FeatureValue] (FeatureViewHolder relays its values' events through ActionConsumer2).
 */
class FeaturesAdapter : BaseAdapter<ProductDetailViewState.Feature, FeaturesAdapter.Event>() {

    sealed class Event {
        /**
         * The same shape as FeatureValuesAdapter.Event, which FeatureViewHolder relays as this
         * one.
         */
        class FeatureValue(val optionValueId: String) : Event()
    }

    /**
     * The dialog hides the whole list when the product has no features, so no empty view is shown.
     */
    override val emptyViewEnabled: Boolean
        get() = false

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ProductDetailViewState.Feature, Event> =
        FeatureViewHolder(parent, this)

    /**
     * Identity is the option id. New values or a new selection within a feature are content
     * changes.
     */
    override fun areItemsTheSame(oldItem: ProductDetailViewState.Feature, newItem: ProductDetailViewState.Feature): Boolean =
        oldItem.optionId == newItem.optionId

    override fun areContentsTheSame(oldItem: ProductDetailViewState.Feature, newItem: ProductDetailViewState.Feature): Boolean =
        oldItem == newItem

    /**
     * Rebinds the feature in place: its values list takes the new selection and availability.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: ProductDetailViewState.Feature, newItem: ProductDetailViewState.Feature) {
        (viewHolder as FeatureViewHolder).bind(newItem, viewHolder.adapterPosition)
    }
}
