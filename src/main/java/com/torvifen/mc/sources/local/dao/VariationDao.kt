package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvifen.mc.model.local.VariationDb
import io.reactivex.Observable

@Dao
interface VariationDao {

    /**
     * Returns every row in no set order, including types stored with a null variation.
     */
    @Query("SELECT * FROM variations")
    fun getVariationsObservable(): Observable<List<VariationDb>>

    /** The type is the key, so this replaces the variation of that type. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(variation: VariationDb)

    @Query("DELETE FROM variations")
    fun clearVariations()
}
