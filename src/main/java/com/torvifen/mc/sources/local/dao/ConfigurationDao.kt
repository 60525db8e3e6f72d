/*
 * Streams every row of the accounts table, which AccountDao writes, as a live list.
 */
package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Query

import com.torvifen.mc.model.local.AccountDb

import io.reactivex.Observable

@Dao
interface ConfigurationDao {

    @Query("SELECT * FROM accounts")
    fun getAccountObservable(): Observable<List<AccountDb>>
}
