/*
 * Reads the signed-in customer's prepaid accounts, one account and pages of an account's
 * transactions. Each call goes straight to the points programs network source with its arguments
 * unchanged, and that source's McResult observable is returned as it is.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.model.fi.FiPrepaidTransaction
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The signed-in customer's prepaid (credit) accounts, their balances and their transactions.
 */
@Reusable
class FiCreditRepository @Inject constructor(
    private val networkSource: NetworkSource,
    private val localSource: LocalSource,
    private val commonRepository: McCommonRepository
) {

    /**
     * Fetches the whole list in one call, with no offset or limit, unlike getTransactions.
     */
    fun getPrepaidAccounts(): Observable<McResult<List<FiPrepaidAccount>>> =
        networkSource.pointsPrograms.getPrepaidAccounts()

    /**
     * Fetches one account by its id from the network again, rather than picking it out of the list
     * above.
     */
    fun getPrepaidAccount(prepaidAccountId: Long): Observable<McResult<FiPrepaidAccount>> =
        networkSource.pointsPrograms.getPrepaidAccount(prepaidAccountId)

    /**
     * Newest first; [offset] and [limit] as QuerySubject passes them.
     */
    fun getTransactions(
        prepaidAccountId: Long,
        offset: Int,
        limit: Int
    ): Observable<McResult<Page<FiPrepaidTransaction>>> =
        networkSource.pointsPrograms.getPrepaidAccountTransactions(prepaidAccountId, offset, limit)
}
