/*
 * Opens the products screen for a chosen search text, then hides the keyboard of the search
 * fragment.
 */
package unnamed

import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.products.search.SearchProductsFragment

class GoToProductsAction(
    private val searchProductsFragment: SearchProductsFragment,
    private val text: String
) : Function0<Unit> {

    override fun invoke() {
        searchProductsFragment.navigator.goTo(Screen.McScreen.ProductsScreen.Products(null, text))
        searchProductsFragment.hideKeyboard()
    }
}
