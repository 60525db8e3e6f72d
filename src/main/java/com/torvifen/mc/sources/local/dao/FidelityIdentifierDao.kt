/*
 * Stores the fidelity identifier: replaceFidelityIdentifier clears the table and inserts the new
 * id in one transaction, and the query streams the first stored id back.
 */
package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torvifen.mc.model.local.FidelityIdentifierDb
import io.reactivex.Observable

@Dao
interface FidelityIdentifierDao {

    /**
     * With LIMIT 1 the list holds zero or one id, and an empty list means none is stored.
     */
    @Query("SELECT id_fidelity_identifier FROM fidelity_identifiers LIMIT 1")
    fun getIdFidelityIdentifiersObservable(): Observable<List<Long>>

    @Query("DELETE FROM fidelity_identifiers")
    fun clearFidelityIdentifiers()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fidelityIdentifier: FidelityIdentifierDb)

    /** The given identifier becomes the only one; null leaves none. */
    @Transaction
    fun replaceFidelityIdentifier(idFidelityIdentifier: Long?) {
        // Both steps run in one transaction, so observers do not see the table empty between the
        // clear and the insert.
        clearFidelityIdentifiers()
        idFidelityIdentifier?.let { insert(FidelityIdentifierDb(it)) }
    }
}
