// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * The loyalty customer of the signed-in user.
 */
data class FidelityCustomer(
    val idCustomer: String? = null,
    val username: String? = null,
    val customer: Customer? = null,
)
