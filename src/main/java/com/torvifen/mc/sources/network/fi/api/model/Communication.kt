package com.torvifen.mc.sources.network.fi.api.model

/**
 * A news item or discount as the backend sends it. text holds HTML; dates are ISO-8601 instants,
 * endDate null for one that never ends.
 */
data class Communication(
    val id: Long? = null,
    val type: CommunicationType? = null,
    val title: String? = null,
    val text: String? = null,
    val image: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val idsSalesPoint: List<Long>? = null
)

/**
 * Gson matches these constants by exact name. A type it doesn't know reads as null, as does a
 * missing one.
 */
enum class CommunicationType {
    NEWS,
    DISCOUNT
}

/**
 * Query filter of the communications list, sent as JSON: a null type lists both kinds, a null or
 * empty idsSalesPoint lists those of every sales point.
 */
data class CommunicationFilter(
    val type: CommunicationType? = null,
    val idsSalesPoint: List<Long>? = null
)
