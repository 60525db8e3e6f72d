package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailViewState

/**
 * Produces a copy of the state with only optionValuesFilter replaced.
 */
class ProductDetailUpdateFunction(private val filter:String?):(ProductDetailViewState)->ProductDetailViewState{
    override operator fun invoke(state:ProductDetailViewState) = state.copy(optionValuesFilter = filter)
}
