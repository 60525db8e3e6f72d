package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog
import com.torvifen.mc.ui.productDetail.feature.SkusAdapter

/**
 * Selects the tapped sku of the features dialog (a tap never deselects: the dialog closes on it);
 * the features follow the sku's bindings (ProductDetailViewState.toggleSku).
 */
class SkuSelectionStateUpdater(
    private val event: SkusAdapter.Event.Sku,
    private val dialog: FeaturesDialog
) : (ProductDetailViewState) -> ProductDetailViewState {

    /**
     * The true argument selects the sku even when it is already selected, so tapping it again
     * never clears it.
     */
    override fun invoke(state: ProductDetailViewState): ProductDetailViewState =
        state.toggleSku(event.skuId, true)
}
