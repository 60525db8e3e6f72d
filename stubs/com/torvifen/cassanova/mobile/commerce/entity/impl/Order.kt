// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.DeliveryMode
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalWorkflowStatus
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentStatus
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentType
import com.torvifen.commons.util.date.Datetime
import com.torvifen.commons.util.date.Timestamp

/**
 * The order part of a bill: delivery, due time, prepayment and workflow state.
 */
data class Order(
    val number: Long? = null,
    val externalWorkflowStatus: ExternalWorkflowStatus? = null,
    val rejectionReason: String? = null,
    val dueTimestamp: Timestamp? = null,
    val dueDatetime: Datetime? = null,
    val deliveryMode: DeliveryMode? = null,
    val deliveryStreet: String? = null,
    val deliveryCountry: String? = null,
    val deliveryCity: String? = null,
    val deliveryZipCode: String? = null,
    val deliveryDistrict: String? = null,
    val deliveryNotes: String? = null,
    val phoneNumber: String? = null,
    val otherDeliveryDestination: String? = null,
    val idTable: String? = null,
    val prepay: Boolean? = null,
    val prepaymentType: PrepaymentType? = null,
    val prepaymentStatus: PrepaymentStatus? = null,
)
