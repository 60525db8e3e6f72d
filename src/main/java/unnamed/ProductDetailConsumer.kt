/*
 * Ignores the received value. Mode 0 navigates to the options screen, passing whether no cart item
 * is being edited. Any other mode goes back, doing nothing when detached.
 */
package unnamed

import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import io.reactivex.functions.Consumer

class ProductDetailConsumer (val owner: ProductDetailFragment, val mode: Int): Consumer<Any> {
    override fun accept(any: Any) {
        when(mode) {
            0 -> owner.navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetailOptions(owner.editedCartItem == null))
            else -> owner.activity?.onBackPressed()
        }
    }
}
