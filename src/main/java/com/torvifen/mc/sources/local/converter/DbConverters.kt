/*
 * Converts values Room cannot store directly into strings and back: BigDecimal amounts as their
 * decimal text, and five enum types through toString when writing and valueOf when reading. Every
 * reader tolerates bad stored text. An unparseable number becomes null, and an unknown enum name
 * becomes a fixed default constant, so a bad value never throws while a row is being read.
 */
package com.torvifen.mc.sources.local.converter

import androidx.room.TypeConverter

import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.mc.McVariationType
import com.torvifen.mc.model.mc.PaymentType

import java.math.BigDecimal

class DbConverters {

  @TypeConverter
  fun nullableBigDecimalToNullableString(value: BigDecimal?) = value?.toString()

  @TypeConverter
  fun nullableStringToNullableBigDecimal(value: String?): BigDecimal? {
    // A malformed string such as "1,5" makes the BigDecimal constructor throw
    // NumberFormatException, so that column reads as null, the same as a SQL NULL.
    return try {
      value?.let { BigDecimal(it) }
    } catch (_: NumberFormatException) {
      null
    }
  }

  @TypeConverter
  fun variationTypeToString(value: McVariationType) = value.toString()

  @TypeConverter
  fun stringToVariationType(value: String) =
    try {
      // valueOf needs the exact constant name. A stored value that matches no constant falls back
      // to CUSTOMER instead of failing the query, and the other enum readers below follow the same
      // pattern with their own defaults.
      McVariationType.valueOf(value)
    } catch (_: IllegalArgumentException) {
      McVariationType.CUSTOMER
    }

  @TypeConverter fun optionValueTypeToString(value: McOptionValueType) = value.toString()

  @TypeConverter
  fun stringToOptionValueType(value: String) =
    try {
      McOptionValueType.valueOf(value)
    } catch (_: IllegalArgumentException) {
      McOptionValueType.NEUTRAL
    }

  @TypeConverter fun paymentTypeToString(value: PaymentType) = value.toString()

  @TypeConverter
  fun stringToPaymentType(value: String) =
    try {
      PaymentType.valueOf(value)
    } catch (_: IllegalArgumentException) {
      PaymentType.CASH_ON_DELIVERY
    }

  @TypeConverter fun licenseTypeToString(value: LicenseType) = value.toString()

  @TypeConverter
  fun stringToLicenceType(value: String) =
    try {
      LicenseType.valueOf(value)
    } catch (_: IllegalArgumentException) {
      LicenseType.NONE
    }

  @TypeConverter fun mcPrepaymentTypeToString(value: McPrepaymentType) = value.toString()

  @TypeConverter
  fun stringToMcPrepaymentType(value: String) =
    try {
      McPrepaymentType.valueOf(value)
    } catch (_: IllegalArgumentException) {
      McPrepaymentType.CN_CREDIT
    }

}
