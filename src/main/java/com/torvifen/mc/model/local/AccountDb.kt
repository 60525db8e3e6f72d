package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Currency

/**
 * The currency is stored as its ISO 4217 code, since there is no type converter for Currency;
 * decimalPlaces is how many decimals amounts in that currency show.
 */
@Entity(tableName = "accounts")
data class AccountDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "currency_code")
    val currencyCode: String,
    @ColumnInfo(name = "decimal_places")
    val decimalPlaces: Int
) {
    /**
     * Computed from currencyCode and not a column. Throws IllegalArgumentException for a code that
     * is not a valid ISO 4217 code.
     */
    val currency: Currency
        get() = Currency.getInstance(currencyCode)
}
