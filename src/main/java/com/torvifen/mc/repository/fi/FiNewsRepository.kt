package com.torvifen.mc.repository.fi

import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiNewsType
import com.torvifen.mc.model.fi.FiSalesPoint
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * News and discounts: the lists (all, news only, discounts only), limited to some sales points by
 * the news filter, which is kept on the device, and a news item's detail.
 */
@Reusable
class FiNewsRepository @Inject constructor(
    private val preferencesSource: PreferencesSource,
    private val localSource: LocalSource,
    private val networkSource: NetworkSource
) {

    private companion object {
        /**
         * This is the shared preferences key. Its value holds comma-separated idSalesPoint values,
         * e.g. "3,8,12".
         */
        const val NEWS_FILTER = "NEWS_FILTER_SALES_POINTS"
    }

    /**
     * Newest first. A null [type] lists news and discounts; a null or empty [salesPointIds]
     * (idSalesPoint values) lists those of every sales point. [offset] and [limit] as QuerySubject
     * passes them.
     */
    fun getNews(
        offset: Int,
        limit: Int,
        type: FiNewsType?,
        salesPointIds: List<Long>?
    ): Observable<McResult<Page<News>>> =
        networkSource.fiOther.getNews(offset, limit, type, salesPointIds)

    fun getNewsDetail(newsId: Long): Observable<McResult<News>> =
        networkSource.fiOther.getNewsDetail(newsId)

    /**
     * The sales points the news can be limited to: one per idSalesPoint, in the configuration's
     * order.
     */
    fun getFilterSalesPoints(): Observable<McResult<List<FiSalesPoint>>> =
        localSource.configuration.getSalesPoints().take(1).successMap { salesPoints ->
            salesPoints.distinctBy { it.idSalesPoint }.map { it.toFiSalesPoint() }
        }

    /** The idSalesPoint values the news are limited to; empty for every sales point. */
    fun getNewsFilter(): Observable<McResult<List<Long>>> = fromCallableResult {
        // A missing key gives an empty list, and entries that are not a Long are dropped: "3, x,8"
        // reads as [3, 8].
        preferencesSource.sharedPreferences.getString(NEWS_FILTER, null)
            ?.split(',')
            ?.mapNotNull { it.trim().toLongOrNull() }
            .orEmpty()
    }

    /** Keeps [salesPointIds] as the news filter; empty clears it. */
    fun saveNewsFilter(salesPointIds: List<Long>): Observable<McResult<Unit>> = fromCallableResult {
        // distinct drops repeats, so [3, 3, 8] is stored as "3,8". commit writes synchronously, so
        // a getNewsFilter right after reads the new value.
        preferencesSource.sharedPreferences.edit()
            .putString(NEWS_FILTER, salesPointIds.distinct().joinToString(","))
            .commit()
        Unit
    }
}
