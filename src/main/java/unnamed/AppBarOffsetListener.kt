/*
 * Keeps the product detail fragment's expanded flag up to date: it is true only while the app
 * bar's vertical offset is exactly zero.
 */
package unnamed

import com.google.android.material.appbar.AppBarLayout
import com.torvifen.mc.ui.productDetail.ProductDetailFragment

class AppBarOffsetListener(private val fragment: ProductDetailFragment) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.apply {
            isAppBarExpanded = verticalOffset == 0
        }
    }
}
