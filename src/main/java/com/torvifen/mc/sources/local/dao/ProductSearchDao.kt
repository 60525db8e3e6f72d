package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torvifen.mc.model.local.ProductSearchDb
import io.reactivex.Observable

@Dao
interface ProductSearchDao {

    @Query("SELECT * FROM product_searches ORDER BY searched_at DESC")
    fun getProductSearchesObservable(): Observable<List<ProductSearchDb>>

    /** Searching a text again replaces its row, so it moves up to the newest. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(productSearch: ProductSearchDb)

    @Query("DELETE FROM product_searches WHERE text = :text")
    fun delete(text: String)

    /**
     * Keeps the :keep rows with the latest searched_at. With keep 10 and 11 rows, only the oldest
     * is deleted.
     */
    @Query("DELETE FROM product_searches WHERE text NOT IN (SELECT text FROM product_searches ORDER BY searched_at DESC LIMIT :keep)")
    fun keepNewest(keep: Int)

    /** Stores the search and forgets all but the [keep] newest. */
    @Transaction
    fun insertAndTrim(productSearch: ProductSearchDb, keep: Int) {
        // The insert comes before the trim so the new search counts among the newest kept.
        insert(productSearch)
        keepNewest(keep)
    }
}
