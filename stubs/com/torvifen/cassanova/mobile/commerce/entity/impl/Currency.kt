// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * A currency; [code] is its ISO 4217 code.
 */
data class Currency(
    val code: String? = null,
)
