// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.commons.util.date.Timestamp

/**
 * Asks for the delivery slots that start between [start] and [end].
 */
data class WorkingPeriodsAvailableFilter(
    val start: Timestamp? = null,
    val end: Timestamp? = null,
)
