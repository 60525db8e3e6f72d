/*
 * Handles a product detail click. Kind 0 emits a fresh object on the fragment's clickSubject, and
 * any other kind presses back on the activity if one is attached.
 */
package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import io.reactivex.functions.Consumer

class ProductDetailClickConsumer(val fragment: ProductDetailFragment,
                                 val kind: Int) : Consumer<Unit> {

    override fun accept(t: Unit) {
        when (kind) {
            0 -> fragment.clickSubject.onNext(Any())
            else -> fragment.activity?.onBackPressed()
        }
    }
}
