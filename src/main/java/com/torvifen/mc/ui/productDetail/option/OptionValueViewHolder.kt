package com.torvifen.mc.ui.productDetail.option

import android.view.ViewGroup
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.item_option_value.view.*
import unnamed.ConsumerDispatcher

/**
 * A value of an option, with its price and whether it is chosen; a tap emits its optionValueId
 * (ConsumerDispatcher), which toggles it.
 */
class OptionValueViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<String>
) : BaseItemViewHolder<OptionsViewState.Row, String>(parent, R.layout.item_option_value, adapterSubject) {

    /**
     * The click subscription of the latest bind; null before the first bind.
     */
    private var clicks: Disposable? = null

    override fun bind(item: OptionsViewState.Row, position: Int) {
        // Only Value rows are drawn here. Any other row returns at once and leaves the views and
        // the click as they were last bound.
        val value = (item as? OptionsViewState.Row.Value)?.value ?: return
        with(itemView) {
            valueTextView.text = value.displayValue
            priceTextView.text = value.displayPrice
            selectedCheckBox.isChecked = value.selected
            // Each bind replaces the previous subscription, so the tap reports the value shown.
            clicks?.dispose()
            clicks = throttleClicks().subscribe(ConsumerDispatcher(this@OptionValueViewHolder, value))
        }
    }
}
