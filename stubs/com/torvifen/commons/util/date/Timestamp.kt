// Stand-in for the backend's date library, written from the app's calls.
package com.torvifen.commons.util.date

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.joda.time.DateTime

/**
 * An instant as it travels to and from the backend: ISO-8601 text with the offset of the zone it
 * was made in, e.g. 2024-05-01T10:30:00.000+02:00. Kept as text so Gson stores it as a plain field.
 */
class Timestamp private constructor(private val value: String?) {

    constructor(dateTime: DateTime) : this(format(dateTime))

    /**
     * The instant in the device's default time zone; null when the backend sent no value.
     */
    val dateTime: DateTime?
        get() = value?.let {
            DateTime(OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant().toEpochMilli())
        }

    private companion object {
        private val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")

        fun format(dateTime: DateTime): String {
            val offset = ZoneOffset.ofTotalSeconds(dateTime.zone.getOffset(dateTime.millis) / 1000)
            return Instant.ofEpochMilli(dateTime.millis).atOffset(offset).format(FORMAT)
        }
    }
}
