/*
 * Binds the title rows of the options list. A TypeHeader shows the localized name of its
 * McOptionValueType in title style, followed by the chosen count when that count is above zero. An
 * OptionHeader shows its description in secondary style. A Value row only sets its displayValue
 * text and leaves the text appearance as it was. No events are emitted on the adapter subject.
 */
package com.torvifen.mc.ui.productDetail.option

import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_option_header.view.*

/**
 * A title of OptionsFragment's list: a group of values by type, with how many are chosen, or an
 * option (smaller).
 */
class OptionHeaderViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<String>
) : BaseItemViewHolder<OptionsViewState.Row, String>(parent, R.layout.item_option_header, adapterSubject) {

    override fun bind(item: OptionsViewState.Row, position: Int) {
        with(itemView) {
            when (item) {
                is OptionsViewState.Row.TypeHeader -> {
                    val title = context.getString(
                        when (item.type) {
                            // The when is used as a value and has no else, so a new
                            // McOptionValueType stops compilation until it is given a string.
                            McOptionValueType.POSITIVE -> R.string.options_type_positive
                            McOptionValueType.NEGATIVE -> R.string.options_type_negative
                            McOptionValueType.NEUTRAL -> R.string.options_type_neutral
                        }
                    )
                    // Example: two chosen positive values fill options_type_count with the
                    // positive title and 2, while zero shows the bare title.
                    headerTextView.text = if (item.selectedCount > 0) context.getString(R.string.options_type_count, title, item.selectedCount) else title
                    // The style is set on every bind because one holder type serves both header
                    // kinds, so a recycled view may carry the other style.
                    TextViewCompat.setTextAppearance(headerTextView, R.style.AppText_Title)
                }
                is OptionsViewState.Row.OptionHeader -> {
                    headerTextView.text = item.description
                    TextViewCompat.setTextAppearance(headerTextView, R.style.AppText_Secondary)
                }
                is OptionsViewState.Row.Value -> headerTextView.text = item.value.displayValue
            }
        }
    }
}
