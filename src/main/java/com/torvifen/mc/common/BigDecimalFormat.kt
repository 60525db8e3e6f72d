package com.torvifen.mc.common

import com.torvifen.mc.singleton.CurrencySingleton
import java.math.BigDecimal
import java.util.Currency

/**
 * The Java name keeps this from clashing with the extension below, which compiles to the same
 * signature. An empty list sums to zero.
 */
@JvmName("sumBigDecimalsOf")
fun sumBigDecimals(values: List<BigDecimal>): BigDecimal = values.fold(BigDecimal.ZERO, BigDecimal::add)

fun List<BigDecimal>.sumBigDecimals(): BigDecimal = sumBigDecimals(this)

/**
 * The amount in the account's currency, or in [currency] when given (see CurrencySingleton).
 */
fun BigDecimal.toPriceString(currency: Currency? = null): String = CurrencySingleton.get().toCurrencyString(this, currency)

@JvmName("toPriceStringOf")
fun toPriceString(amount: BigDecimal, currency: Currency?): String = amount.toPriceString(currency)

/**
 * Sign and layout come from CurrencySingleton.toCurrencySignedString.
 */
fun BigDecimal.toSignedPriceString(): String = CurrencySingleton.get().toCurrencySignedString(this)

/**
 * Quantities show without trailing zeros: 2 items as "2", a weight as "1.25".
 */
fun BigDecimal.toQuantityString(): String = stripTrailingZeros().toPlainString()

@JvmName("toQuantityStringOf")
fun toQuantityString(quantity: BigDecimal): String = quantity.toQuantityString()

/**
 * 2.50 gives "2.5 %". stripTrailingZeros turns 100 into 1E+2, and toPlainString brings it back to
 * "100 %".
 */
fun BigDecimal.toPercentageString(): String = "${stripTrailingZeros().toPlainString()} %"

@JvmName("toPercentageStringOf")
fun toPercentageString(percentage: BigDecimal): String = percentage.toPercentageString()

/**
 * Zero gets a plus sign too, as in CurrencySingleton.toCurrencySignedString.
 */
fun BigDecimal.toPercentageSignedString(): String = "${if (this >= BigDecimal.ZERO) "+" else ""}${toPercentageString()}"
