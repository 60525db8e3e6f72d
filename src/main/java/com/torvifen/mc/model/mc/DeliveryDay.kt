package com.torvifen.mc.model.mc

import org.joda.time.LocalDate

/**
 * The delivery slots of one local date.
 */
data class DeliveryDay(
    val day: LocalDate,
    val times: List<DeliveryTime>
)
