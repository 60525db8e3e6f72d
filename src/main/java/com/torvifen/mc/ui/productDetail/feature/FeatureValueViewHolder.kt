package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.item_feature_value.view.*
import unnamed.ConsumerDispatcher

/**
 * A value of a feature as a chip: checked when chosen, faded when no sku left has it with the
 * other chosen values (choosing it then clears them).
 */
class FeatureValueViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<FeatureValuesAdapter.Event>
) : BaseItemViewHolder<ProductDetailViewState.FeatureValue, FeatureValuesAdapter.Event>(parent, R.layout.item_feature_value, adapterSubject) {

    /**
     * Kept so the next bind can drop the listener for the value shown before.
     */
    private var clicks: Disposable? = null

    override fun bind(item: ProductDetailViewState.FeatureValue, position: Int) {
        with(itemView.valueChip) {
            text = item.value
            isChecked = item.selected
            // The fading is only visual. A faded value still takes taps, which clear the other
            // chosen values.
            alpha = if (item.available) 1f else 0.4f
            // Each bind replaces the previous subscription, so the tap reports the value shown.
            clicks?.dispose()
            clicks = throttleClicks().subscribe(ConsumerDispatcher(this@FeatureValueViewHolder, item))
        }
    }
}
