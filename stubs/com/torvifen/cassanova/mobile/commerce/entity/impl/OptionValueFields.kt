// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Which fields of an [OptionValue] to return (see [BillFields]).
 */
data class OptionValueFields(
    val id: Boolean? = null,
    val idOption: Boolean? = null,
    val value: Boolean? = null,
    val valueType: Boolean? = null,
    val position: Boolean? = null,
    val description: Boolean? = null,
    val live: Boolean? = null,
)
