package unnamed

import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.ProductDetail
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.productDetail.ProductDetailViewModel
import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import io.reactivex.Observable

/**
 * Builds the product detail's view state from the loaded product and the details of the sales
 * point bought from (its order limit is checked when adding to the cart).
 */
class ItemDetailViewStateMapper(
    private val viewModel: ProductDetailViewModel
) : (ProductDetail) -> Observable<McResult<ProductDetailViewState>> {

    /**
     * A failed sales point lookup comes out as an error result and no view state is built
     * (successMap); the product alone isn't shown.
     */
    override fun invoke(productDetail: ProductDetail): Observable<McResult<ProductDetailViewState>> =
        viewModel.repo.getSalesPointDetails().successMap { salesPointDetails ->
            ProductDetailViewState.fromProductDetail(productDetail, salesPointDetails)
        }
}
