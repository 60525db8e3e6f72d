package com.torvifen.mc.ui.products.search

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The product search (SearchProductsFragment): the history of the texts searched, which the
 * products list fills (the first page of a search keeps its text).
 */
class SearchProductsViewModel @Inject constructor(
    private val repo: McProductsRepository
) : BaseViewModel() {

    /** The texts searched before, newest first, again whenever they change. */
    fun getSearches(): Observable<McResult<List<String>>> = repo.getSearches()

    /** Forgets the searched [text]. */
    fun delete(text: String): Observable<McResult<Unit>> = repo.deleteSearch(text)
}
