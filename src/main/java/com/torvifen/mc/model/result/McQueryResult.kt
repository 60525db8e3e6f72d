package com.torvifen.mc.model.result

/**
 * State of a paged query: the records loaded so far, the last error, and whether the last page has
 * been reached.
 */
data class McQueryResult<T>(val records: List<T>, val error: Throwable?, val completed: Boolean)
