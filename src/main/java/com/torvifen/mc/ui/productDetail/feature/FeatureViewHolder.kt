package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import kotlinx.android.synthetic.main.item_feature.view.*
import unnamed.ActionConsumer2

/**
 * A feature: its name and a horizontal list of its values. The values' taps are relayed as
 * FeaturesAdapter events (ActionConsumer2) for as long as the holder lives.
 */
class FeatureViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<FeaturesAdapter.Event>
) : BaseItemViewHolder<ProductDetailViewState.Feature, FeaturesAdapter.Event>(parent, R.layout.item_feature, adapterSubject) {

    /**
     * One values adapter per holder, kept across binds. A reused holder diffs the new feature's
     * values against the old ones.
     */
    private val valuesAdapter = FeatureValuesAdapter()

    init {
        itemView.featureValuesRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        itemView.featureValuesRecyclerView.adapter = valuesAdapter
        // Subscribed once here rather than in bind, so rebinding never adds a second relay.
        valuesAdapter.getAdapterEvents().subscribe(ActionConsumer2(this))
    }

    override fun bind(item: ProductDetailViewState.Feature, position: Int) {
        itemView.featureTextView.text = item.optionDescription
        valuesAdapter.updateItems(item.values)
    }
}
