package com.torvifen.mc.sources.network.fi.api.model

import java.math.BigDecimal

/**
 * Answer of `GET configuration/fidelity`: the chain's contacts and its fidelity sales points.
 * Every field may be missing from the JSON, so all are nullable.
 */
data class FiConfigurationResponse(
    val contacts: Contacts? = null,
    val salesPoints: List<SalesPoint>? = null
) {
    /**
     * Any link or list may be absent, and a missing list is null, not empty.
     */
    data class Contacts(
        val webSite: String? = null,
        val facebook: String? = null,
        val twitter: String? = null,
        val googlePlus: String? = null,
        val emails: List<String>? = null,
        val phoneNumbers: List<String>? = null
    )

    /**
     * id and idFidelitySalesPoint are different ids; notification subscriptions take the
     * idFidelitySalesPoint. Opening and closing times stay as the backend's strings.
     */
    data class SalesPoint(
        val id: Long? = null,
        val idFidelitySalesPoint: Long? = null,
        val name: String? = null,
        val street: String? = null,
        val zipCode: String? = null,
        val city: String? = null,
        val district: String? = null,
        val phone: String? = null,
        val email: String? = null,
        val latitude: BigDecimal? = null,
        val longitude: BigDecimal? = null,
        val imageUrl: String? = null,
        val openingTime: String? = null,
        val closingTime: String? = null
    )
}
