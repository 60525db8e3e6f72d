/*
 * Deferred call that fetches the product detail view state for a fixed item id and an optional
 * cart item id.
 */
package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailViewModel

internal class ViewStateLambda(private val viewModel: ProductDetailViewModel, private val itemId: String, private val cartItemId: Long?) : () -> Any {

    override fun invoke(): Any {
        return viewModel.getObservableViewState(itemId, cartItemId)
    }
}
