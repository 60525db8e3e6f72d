// Stand-in for the backend's date library, written from the app's calls.
package com.torvifen.commons.util.date

import java.time.format.DateTimeFormatter
import org.joda.time.LocalDateTime

/**
 * A wall-clock date and time with no zone, as the backend keeps it next to a [Timestamp]. Kept as
 * ISO-8601 text (2024-05-01T10:30:00.000), which [toString] returns and DateTime(String) parses.
 */
class Datetime private constructor(private val value: String?) {

    constructor(localDateTime: LocalDateTime) : this(format(localDateTime))

    override fun toString(): String = value.orEmpty()

    private companion object {
        private val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")

        fun format(localDateTime: LocalDateTime): String = java.time.LocalDateTime.of(
            localDateTime.year,
            localDateTime.monthOfYear,
            localDateTime.dayOfMonth,
            localDateTime.hourOfDay,
            localDateTime.minuteOfHour,
            localDateTime.secondOfMinute,
            localDateTime.millisOfSecond * 1_000_000
        ).format(FORMAT)
    }
}
