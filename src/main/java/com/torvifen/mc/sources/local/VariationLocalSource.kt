package com.torvifen.mc.sources.local

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.local.VariationDb
import com.torvifen.mc.model.mc.McVariationType
import com.torvifen.mc.model.mc.Variation
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.database.AppDatabase
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject
import unnamed.McResultMapper2

/**
 * The customer's price variations, one per type.
 */
@Reusable
class VariationLocalSource @Inject constructor(database: AppDatabase) {

    /**
     * upsert calls this DAO directly, so it blocks the calling thread and throws on failure.
     * getMaxVariation instead turns errors into results with onErrorReturn.
     */
    private val variationDao = database.variationDao

    /**
     * Writes at once, on the caller's thread (callers run it inside their own callable); a null
     * variation stores the type with none.
     */
    fun upsert(type: McVariationType, variation: BigDecimal?) = variationDao.upsert(VariationDb(type, variation))

    /** Live: the highest stored variation; empty when none is set. */
    @Suppress("UNCHECKED_CAST")
    fun getMaxVariation(): Observable<McResult<Nullable<Variation>>> =
        variationDao.getVariationsObservable()
            .map(McResultMapper2.maxVariation)
            .onErrorReturn(McResultMapper2.toMcErrorFirst) as Observable<McResult<Nullable<Variation>>>
}
