/*
 * Checks the BigDecimal formatting helpers. Prices take the account currency from
 * CurrencySingleton, which is given a ConfigurationDao returning one EUR account while io and
 * single work runs on trampoline schedulers. Prices are cut, not rounded, to two decimals, and the
 * signed form always shows a sign. Quantities and percentages drop trailing zeros.
 */
package com.torvifen.mc.common

import com.torvifen.mc.model.local.AccountDb
import com.torvifen.mc.singleton.CurrencySingleton
import com.torvifen.mc.sources.local.dao.ConfigurationDao
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.util.Currency

class BigDecimalFormatTest {

    /**
     * The expected strings use the symbol that Currency reports on this JVM rather than a fixed
     * character, so they match whatever the default locale gives.
     */
    private val euro = Currency.getInstance("EUR").symbol

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun pricesUseTheAccountCurrencyAndTruncate() {
        // Trampoline runs io and single work on the test thread, so anything CurrencySingleton
        // schedules there finishes before the assertions read the currency.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setSingleSchedulerHandler { Schedulers.trampoline() }
        CurrencySingleton.init(object : ConfigurationDao {
            override fun getAccountObservable() = Observable.just(listOf(AccountDb(1, "EUR", 2)))
        })
        // 1.239 becomes 1.23, not 1.24, because the third decimal is cut.
        assertEquals("1.23 $euro", BigDecimal("1.239").toPriceString())
        assertEquals("4.00 ${Currency.getInstance("USD").symbol}", toPriceString(BigDecimal(4), Currency.getInstance("USD")))
        assertEquals("+0.00 $euro", BigDecimal.ZERO.toSignedPriceString())
        assertEquals("-1.50 $euro", BigDecimal("-1.5").toSignedPriceString())
    }

    @Test
    fun quantitiesAndPercentagesDropTrailingZeros() {
        assertEquals("100", BigDecimal("100.000").toQuantityString())
        assertEquals("1.25", toQuantityString(BigDecimal("1.250")))
        assertEquals("10.5 %", BigDecimal("10.50").toPercentageString())
        assertEquals("+5 %", BigDecimal(5).toPercentageSignedString())
        assertEquals("-5 %", BigDecimal(-5).toPercentageSignedString())
    }

}
