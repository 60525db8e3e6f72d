package com.torvifen.mc.ui.products.products

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.mc.ProductDetail
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The products of a category, or those matching a search text (ProductsFragment), paged, at the
 * sales point bought from. The first page of a search puts its text into the search history.
 */
class ProductsViewModel @Inject constructor(
    private val repo: McProductsRepository
) : BaseViewModel() {

    private companion object {
        /**
         * The page size given to QuerySubject.
         */
        const val PAGE_SIZE = 20
    }

    private var productsQuery: QuerySubject<ProductDetail, Void?>? = null

    /**
     * Sets the category and the search text of the list and loads its first page; must be called
     * before the other members. Later calls keep the first list.
     */
    fun init(categoryId: String?, query: String?) {
        // A recreated fragment calls init again. Returning keeps the loaded pages, and a later
        // call with another category or text is ignored.
        if (productsQuery != null) return
        // The category and text are captured from this call. The Void? parameter is not used.
        productsQuery = QuerySubject<ProductDetail, Void?>(PAGE_SIZE, null) { offset, limit, _ ->
            repo.getProducts(offset, limit, categoryId, query)
        }.also { it.refresh().subscribe().thenDispose() }
    }

    /** Empty until [init]. */
    fun getProducts(): Observable<McQueryResult<ProductDetail>> = productsQuery?.records() ?: Observable.empty()

    /** Asks for the next page (SwitchMapFunction, as the list scrolls). */
    fun nextPage(): Observable<Unit> = productsQuery?.nextPage() ?: Observable.empty()

    /** Reloads the list from its first page. */
    fun refresh(): Observable<Unit> = productsQuery?.refresh() ?: Observable.empty()

    override fun onCleared() {
        super.onCleared()
        // Null when init never ran.
        productsQuery?.onCleared()
    }
}
