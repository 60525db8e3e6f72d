/*
 * Navigates the search fragment to the products screen with the query text from the captured
 * search view event, ignoring its Unit argument.
 */
package unnamed

import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.torvifen.mc.ui.products.search.SearchProductsFragment

class SearchQueryNavigator(
    private val fragment: SearchProductsFragment,
    private val event: SearchViewQueryTextEvent
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.navigateToProductsFragment(event.queryText().toString())
    }
}
