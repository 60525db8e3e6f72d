// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Which fields of an [Order] to return (see [BillFields]).
 */
data class OrderFields(
    val number: Boolean? = null,
    val externalWorkflowStatus: Boolean? = null,
    val rejectionReason: Boolean? = null,
    val deliveryMode: Boolean? = null,
    val dueDatetime: Boolean? = null,
    val prepay: Boolean? = null,
    val prepaymentType: Boolean? = null,
    val prepaymentStatus: Boolean? = null,
)
