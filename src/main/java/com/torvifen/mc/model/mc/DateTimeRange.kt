package com.torvifen.mc.model.mc

import org.joda.time.DateTime

/**
 * A time span from [from] to [to].
 */
interface DateTimeRange {
    /**
     * DeliveryTime implements this with a slot's start and end.
     */
    val from: DateTime
    val to: DateTime
}
