/*
 * Lists one feature's values as chips and turns a tap into an Event.FeatureValue carrying that
 * value's optionValueId. A value keeps its identity through its optionValueId alone, so a new
 * selection or availability counts as the same item with changed contents and is rebound in place
 * rather than replaced.
 */
package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

/**
 * The values of one feature; a tap on one emits [Event.FeatureValue] (ConsumerDispatcher).
 */
class FeatureValuesAdapter : BaseAdapter<ProductDetailViewState.FeatureValue, FeatureValuesAdapter.Event>() {

    /**
     * FeaturesAdapter declares an event of the same shape; FeatureViewHolder relays this one into
     * that one.
     */
    sealed class Event {
        class FeatureValue(val optionValueId: String) : Event()
    }

    override val emptyViewEnabled: Boolean
        get() = false

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ProductDetailViewState.FeatureValue, Event> =
        FeatureValueViewHolder(parent, this)

    /**
     * Only the id decides identity; text, selected and available are compared in
     * areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: ProductDetailViewState.FeatureValue, newItem: ProductDetailViewState.FeatureValue): Boolean =
        oldItem.optionValueId == newItem.optionValueId

    /**
     * Whole-value equality, so a change to any field, selection included, makes the item count as
     * changed.
     */
    override fun areContentsTheSame(oldItem: ProductDetailViewState.FeatureValue, newItem: ProductDetailViewState.FeatureValue): Boolean =
        oldItem == newItem

    /**
     * Rebinds the value in place with its new selection and availability.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: ProductDetailViewState.FeatureValue, newItem: ProductDetailViewState.FeatureValue) {
        (viewHolder as FeatureValueViewHolder).bind(newItem, viewHolder.adapterPosition)
    }
}
