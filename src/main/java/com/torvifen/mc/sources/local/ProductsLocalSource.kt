package com.torvifen.mc.sources.local

import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.model.local.ProductSearchDb
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.database.AppDatabase
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.ProductSearchResultMapper

/**
 * The product search history: the last [MAX_SEARCHES] texts searched.
 */
@Reusable
class ProductsLocalSource @Inject constructor(database: AppDatabase) {

    private val productSearchDao = database.productSearchDao

    /** Live: the texts searched, newest first. */
    @Suppress("UNCHECKED_CAST")
    fun getProductSearches(): Observable<McResult<List<String>>> =
        productSearchDao.getProductSearchesObservable()
            .map(ProductSearchResultMapper.productSearchTextList)
            .onErrorReturn(ProductSearchResultMapper.errorToMcErrorA) as Observable<McResult<List<String>>>

    /** Stores a searched text, trimmed; a blank one is not stored. */
    fun insertProductSearch(text: String): Observable<McResult<Unit>> = fromCallableResult {
        // The text is trimmed before the check, so "tea" and " tea " share one row. A text of
        // spaces alone never reaches the DAO.
        text.trim().takeIf { it.isNotEmpty() }?.let {
            productSearchDao.insertAndTrim(ProductSearchDb(it, System.currentTimeMillis()), MAX_SEARCHES)
        }
        // The block ends on Unit so that a blank text, where let yields null, still gives a
        // success result.
        Unit
    }

    /** Forgets a searched text. */
    fun deleteProductSearch(text: String): Observable<McResult<Unit>> =
        fromCallableResult { productSearchDao.delete(text) }

    private companion object {
        /**
         * The DAO trim applies this on every insert. Lowering it drops the older searches at the
         * next search.
         */
        const val MAX_SEARCHES = 10
    }
}
