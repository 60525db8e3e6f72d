package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torvifen.mc.model.local.AccountDb

/**
 * Writes the account of the configuration; ConfigurationDao reads it.
 */
@Dao
interface AccountDao {

    @Query("DELETE FROM accounts")
    fun clearAccounts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccount(account: AccountDb)

    /** The given account becomes the only one. */
    @Transaction
    fun replaceAccount(account: AccountDb) {
        // Clearing first leaves exactly one row even when the new account has a different key from
        // the old one.
        clearAccounts()
        insertAccount(account)
    }
}
