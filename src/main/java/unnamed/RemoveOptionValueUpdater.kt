package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailOptionValuesAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

/**
 * Removes a chosen option value from the product detail (its remove button): the value is
 * toggled off, and one already off stays off.
 */
class RemoveOptionValueUpdater(
    private val event: ProductDetailOptionValuesAdapter.Event.RemoveOptionValue
) : (ProductDetailViewState) -> ProductDetailViewState {

    override fun invoke(state: ProductDetailViewState): ProductDetailViewState {
        // toggleOptionValue is called only for a selected value, so a value already off is never
        // switched on by this button.
        val selected = state.selectedOptionValues.any { it.optionValueId == event.optionValueId }
        return if (selected) state.toggleOptionValue(event.optionValueId) else state
    }
}
