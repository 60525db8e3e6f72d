/*
 * Wraps several screens and a repository in one RxJava Function so they can be used as stages in
 * reactive chains. Each public constructor pairs its argument with a kind constant. apply then
 * switches on that kind, casts the target and the input to what that branch needs, and returns the
 * branch's value cast to R, such as a page of query results, a folded result or a view model
 * call's return value.
 */
package unnamed

import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.ui.cart.CartFragment
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.orders.McOrdersFragment
import com.torvifen.mc.ui.productDetail.option.OptionsFragment
import com.torvifen.mc.ui.products.search.SearchProductsAdapter
import com.torvifen.mc.ui.products.search.SearchProductsFragment

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

// One mapping function shared by several screens; kind selects which target and behaviour apply.
class RxActionFunction<T, R : Any> private constructor(val kind: Int, val target: Any)
    : Function<T, R> {

    /**
     * Each kind is set only by its matching public constructor, because the primary constructor is
     * private.
     */
    companion object {
        const val QUERY_SUBJECT: Int = 0

        const val MAPPER = 1

        const val MC_COMMON_REPOSITORY = 2

        const val CART_FRAGMENT = 3

        const val MC_ORDER_DETAILS_FRAGMENT = 4

        const val MC_ORDERS_FRAGMENT = 5

        const val OPTIONS_FRAGMENT = 6

        const val SEARCH_PRODUCTS_FRAGMENT = 7
    }

    /**
     * The final cast to R is unchecked, so a caller that expects the wrong type fails only where
     * it uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = when (kind) {

        QUERY_SUBJECT -> {
            // The input must be a page number that starts at one.
            val querySubject = target as QuerySubject<Any?, Any?>
            val page = t as Int
            val last = querySubject.recordsSubject.value
            // Pages after the first are not requested once the query has completed
            if(page != 1 && last != null && last.completed) {
                Observable.empty<Any>()
            } else {
                // The offset comes from the page: page 3 with a page size of 20 asks for 20
                // records starting at 40, using the current filter value if there is one; take(1)
                // keeps only the first emission after ConsumerDispatcher has seen it.
                querySubject.source(
                    (page - 1) * querySubject.pageSize,
                    querySubject.pageSize,
                    querySubject.filterSubject.value?.value
                )
                    .doOnNext(ConsumerDispatcher(querySubject, page))
                    .take(1)
            }
        }

        MAPPER -> {
            val mapper = target as Function1<*, *>
            val result = t as McResult<*>
            // The result is folded with the shared fallback function for one outcome and the
            // wrapped mapper for the other.
            result.fold(FoldFallbackFunction.INSTANCE, FoldMapperFunction(mapper))
        }

        MC_COMMON_REPOSITORY -> {
            val mcCommonRepository = target as McCommonRepository
            // The input is ignored here, as in the cart and orders branches, and the call's return
            // value becomes the output.
            mcCommonRepository.preferences.clearLoginPrefs()
        }

        CART_FRAGMENT -> {
            val cartFragment = target as CartFragment
            cartFragment.viewModel.canCreateOrder()
        }

        MC_ORDER_DETAILS_FRAGMENT -> {
            val mcOrderDetailsFragment = target as McOrderDetailsFragment
            val showRetry = t as McResult<*>
            // Refreshes only when folding gives exactly true; null from the first branch, false,
            // or any other value emits a Unit result instead.
            if(showRetry.fold({ null }, { it }) == true) {
                mcOrderDetailsFragment.viewModel.refresh()
            } else {
                justResult(Unit)
            }
        }

        MC_ORDERS_FRAGMENT -> {
            val mcOrdersFragment = target as McOrdersFragment
            mcOrdersFragment.viewModel.clearTryIt()
        }

        OPTIONS_FRAGMENT -> {
            val optionsFragment = target as OptionsFragment
            val event = t as SearchViewQueryTextEvent
            // A blank query, such as one made only of spaces, is passed on as null.
            optionsFragment.viewModel.updateViewState(
                ProductDetailUpdateFunction(
                    event.queryText().toString().ifBlank { null }
                )
            )
        }

        else -> {
            // Only SEARCH_PRODUCTS_FRAGMENT reaches this branch, because the other kinds are
            // matched above.
            val searchProductsFragment = target as SearchProductsFragment
            val event = t as SearchProductsAdapter.Event
            when (event) {
                is SearchProductsAdapter.Event.Selected -> {
                    val text = event.text
                    // The navigation action is passed, together with the main scheduler, to
                    // fromCallableResult.
                    fromCallableResult(AppScheduler.main, GoToProductsAction(searchProductsFragment, text))
                }
                is SearchProductsAdapter.Event.Delete -> {
                    val text = event.text
                    searchProductsFragment.viewModel.delete(text)
                }
            }
        }
    } as R

    constructor(
        querySubject: QuerySubject<*, *>
    ) : this(QUERY_SUBJECT, querySubject)

    constructor(
        mcCommonRepository: McCommonRepository
    ) : this(MC_COMMON_REPOSITORY, mcCommonRepository)

    constructor(
        mapper: Function1<*, *>
    ) : this(
        kind = MAPPER,
        target = mapper
    )

    constructor(
        fragment: CartFragment,
    ) : this(CART_FRAGMENT, fragment)

    constructor(
        fragment: McOrderDetailsFragment,
    ) : this(MC_ORDER_DETAILS_FRAGMENT, fragment)

    constructor(
        fragment: McOrdersFragment,
    ) : this(MC_ORDERS_FRAGMENT, fragment)

    constructor(
        fragment: OptionsFragment,
    ) : this(OPTIONS_FRAGMENT, fragment)

    constructor(
        fragment: SearchProductsFragment,
    ) : this(SEARCH_PRODUCTS_FRAGMENT, fragment)
}
