/*
 * Declares Retrofit calls that read points programs and prepaid accounts either as one unpaged
 * list or singly by path id. Only a prepaid account's transactions are paged, through offset and
 * limit.
 */
package com.torvifen.mc.sources.network.fi.api

import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.fi.api.model.FidelityPointsProgram
import com.torvifen.mc.sources.network.fi.api.model.PrepaidAccount
import com.torvifen.mc.sources.network.fi.api.model.PrepaidAccountTransaction
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signed-in customer's fidelity programs: points programs and prepaid (credit) accounts.
 */
interface FiPointsProgramsApi {

    /**
     * Gives the whole list in one answer, with no paging parameters.
     */
    @GET("fidelity/points-programs")
    fun getPointsPrograms(): Observable<McResult<List<FidelityPointsProgram>>>

    /**
     * The id fills the {id} path segment.
     */
    @GET("fidelity/points-programs/{id}")
    fun getPointsProgram(@Path("id") id: Long): Observable<McResult<FidelityPointsProgram>>

    /**
     * Gives the whole list in one answer, like the points programs.
     */
    @GET("fidelity/prepaid-accounts")
    fun getPrepaidAccounts(): Observable<McResult<List<PrepaidAccount>>>

    /**
     * This id also names the account whose transactions the next call pages through.
     */
    @GET("fidelity/prepaid-accounts/{id}")
    fun getPrepaidAccount(@Path("id") id: Long): Observable<McResult<PrepaidAccount>>

    /**
     * Newest first.
     */
    @GET("fidelity/prepaid-accounts/{id}/transactions")
    fun getPrepaidAccountTransactions(
        @Path("id") id: Long,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Observable<McResult<Page<PrepaidAccountTransaction>>>
}
