// Stand-in for koda-time (com.github.debop:koda-time), Kotlin extensions for Joda-Time that Maven
// Central doesn't serve: only the members the app calls.
package com.github.debop.kodatimes

import org.joda.time.Period

/** This many days, as a Joda period (DateTime.plus(period) keeps the wall-clock time). */
fun Int.days(): Period = Period.days(this)

/** This many minutes, as a Joda period. */
fun Int.minutes(): Period = Period.minutes(this)
