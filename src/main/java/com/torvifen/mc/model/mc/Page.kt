package com.torvifen.mc.model.mc

/**
 * One page of a paged list. [leftOut] counts the records the backend sent for it that the app left
 * out (see mapPage), so records.size + leftOut is what the backend answered for the page.
 */
data class Page<T>(
    val records: List<T>,
    val leftOut: Int = 0
)
