package com.torvifen.fidelity.ui.pointsProgram

import android.content.Context
import com.torvifen.fidelity.R
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.model.mc.PointsProgram
import java.math.BigDecimal
import org.joda.time.format.DateTimeFormat

/**
 * The program's points as the list and the detail show them ("120 points").
 */
fun BigDecimal.toPointsString(context: Context): String =
    context.getString(R.string.points_program_points, toQuantityString())

/**
 * When the program runs, or null when it has neither a start nor an end date.
 */
fun PointsProgram.periodString(context: Context): String? {
    // A locale-dependent medium style, so the dates follow the device's language.
    val format = DateTimeFormat.mediumDate()
    val start = startDate?.toString(format)
    val end = endDate?.toString(format)
    // Both dates give a range, one date gives "from" or "until", and neither gives null. Callers
    // hide the period view on null.
    return when {
        start != null && end != null -> context.getString(R.string.points_program_period, start, end)
        start != null -> context.getString(R.string.points_program_period_from, start)
        end != null -> context.getString(R.string.points_program_period_until, end)
        else -> null
    }
}
