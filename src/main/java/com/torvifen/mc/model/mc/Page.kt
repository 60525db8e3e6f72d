package com.torvifen.mc.model.mc

/**
 * One page of a paged list.
 */
data class Page<T>(
    val records: List<T>
)
