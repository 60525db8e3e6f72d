/*
 * Maps the points programs API responses into app models through private toModel converters, one
 * per response type. The list calls wrap each conversion in runCatching, so an entry that fails
 * requiredField is dropped, while the single-record calls let that failure fail the call.
 * Transaction pages drop failing entries the same way, one by one through mapPage.
 */
package com.torvifen.mc.sources.network.fi

import com.torvifen.mc.common.mapPage
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.model.fi.FiPrepaidTransaction
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.fi.api.FiPointsProgramsApi
import com.torvifen.mc.sources.network.fi.api.model.FidelityPointsProgram
import com.torvifen.mc.sources.network.fi.api.model.PrepaidAccount
import com.torvifen.mc.sources.network.fi.api.model.PrepaidAccountTransaction
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.Currency
import org.joda.time.DateTime

/**
 * The signed-in customer's fidelity programs: points programs with their points, and prepaid
 * (credit) accounts with their balances and transactions. Lists leave out records missing a
 * required field; single records fail instead.
 */
class FiPointsProgramsNetworkSource(private val programs: FiPointsProgramsApi) {

    /**
     * Example: three programs where one lacks a name yield a list of two; an empty response yields
     * an empty list.
     */
    fun getPointsPrograms(): Observable<McResult<List<PointsProgram>>> =
        programs.getPointsPrograms().successMap { list ->
            list.mapNotNull { runCatching { it.toModel() }.getOrNull() }
        }

    /**
     * A missing id or name fails this call rather than being skipped.
     */
    fun getPointsProgram(id: Long): Observable<McResult<PointsProgram>> =
        programs.getPointsProgram(id).successMap { it.toModel() }

    /**
     * Same drop-on-failure rule as getPointsPrograms, applied to prepaid accounts.
     */
    fun getPrepaidAccounts(): Observable<McResult<List<FiPrepaidAccount>>> =
        programs.getPrepaidAccounts().successMap { list ->
            list.mapNotNull { runCatching { it.toModel() }.getOrNull() }
        }

    fun getPrepaidAccount(id: Long): Observable<McResult<FiPrepaidAccount>> =
        programs.getPrepaidAccount(id).successMap { it.toModel() }

    /**
     * Newest first.
     */
    fun getPrepaidAccountTransactions(
        accountId: Long,
        offset: Int,
        limit: Int
    ): Observable<McResult<Page<FiPrepaidTransaction>>> =
        programs.getPrepaidAccountTransactions(accountId, offset, limit).successMap { page ->
            mapPage(page) { runCatching { it.toModel() }.getOrNull() }
        }

    /**
     * No points yet counts as zero; rules without a description are left out.
     */
    private fun FidelityPointsProgram.toModel() = PointsProgram(
        id = id.requiredField("Id"),
        name = name.requiredField("Name"),
        description = description,
        image = image,
        startDate = startDate?.let { DateTime(it) },
        endDate = endDate?.let { DateTime(it) },
        points = points ?: BigDecimal.ZERO,
        rules = rules.orEmpty().mapNotNull { rule ->
            rule.description?.let { PointsProgram.Rule(it, rule.points) }
        }
    )

    /**
     * A missing balance becomes zero; a currency code that Currency.getInstance rejects becomes
     * null instead of failing the account.
     */
    private fun PrepaidAccount.toModel() = FiPrepaidAccount(
        id = id.requiredField("Id"),
        name = name.requiredField("Name"),
        balance = balance ?: BigDecimal.ZERO,
        currency = currency?.let { runCatching { Currency.getInstance(it) }.getOrNull() }
    )

    /**
     * Datetime is required and converted by DateTime; a value it cannot convert throws, which
     * drops the transaction from its page.
     */
    private fun PrepaidAccountTransaction.toModel() = FiPrepaidTransaction(
        id = id.requiredField("Id"),
        datetime = DateTime(datetime.requiredField("Datetime")),
        amount = amount.requiredField("Amount"),
        description = description,
        salesPointName = salesPointName
    )
}
