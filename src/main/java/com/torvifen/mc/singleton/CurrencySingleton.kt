/*
 * Formats BigDecimal amounts as text with a currency symbol, using the currency and decimal places
 * of the first account emitted by configurationDao. The init block subscribes to that stream on
 * the IO scheduler and writes both fields on the single scheduler. Both fields stay null until the
 * first emission. init must run before get, which throws otherwise.
 */
package com.torvifen.mc.singleton

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.sources.local.dao.ConfigurationDao
import java.math.BigDecimal
import java.util.Currency

class CurrencySingleton private constructor(private val configurationDao: ConfigurationDao) {

    var currency: Currency? = null
    var decimalPlaces: Int? = null

    /**
     * A "+" is added for zero and positive amounts, and negatives keep their own minus sign, so 5
     * gives "+5.00 " followed by the symbol.
     */
    fun toCurrencySignedString(amount: BigDecimal, currency: Currency? = null): String {
        return "${if (amount >= BigDecimal.ZERO) "+" else ""}${toCurrencyString(amount, currency)}"
    }

    fun toCurrencyString(amount: BigDecimal, currency: Currency? = null): String {
        // ROUND_DOWN truncates toward zero, so 1.239 becomes 1.23 and -1.239 becomes -1.23. Before
        // any account arrives, two places are used. A currency argument wins over the stored one,
        // and with neither the symbol is empty, leaving a trailing space.
        return "${amount.setScale(decimalPlaces ?: 2, BigDecimal.ROUND_DOWN).toPlainString()} ${currency?.symbol ?: this.currency?.symbol.orEmpty()}"
    }

    init {
        configurationDao
                .getAccountObservable()
                .subscribeOn(AppScheduler.IO).observeOn(AppScheduler.single)
                .subscribe { accounts ->
                    val account = accounts.firstOrNull()
                    // An empty account list sets both fields back to null, so formatting falls
                    // back to two places and the passed or empty symbol.
                    currency = account?.currency
                    decimalPlaces = account?.decimalPlaces
                }
    }

    companion object {

        @Volatile
        private var INSTANCE: CurrencySingleton? = null

        fun get(): CurrencySingleton = INSTANCE ?: throw Throwable("CurrencySingleton not initialized")

        fun init(configurationDao: ConfigurationDao) {
            // Double-checked locking over the @Volatile field builds the instance once; later init
            // calls keep the first dao and ignore their argument.
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = CurrencySingleton(configurationDao)
                    }
                }
            }
        }
    }
}
