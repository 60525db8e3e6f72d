package com.torvifen.mc.model.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.SalesPoint
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * An order as read from the server. prepaymentStatus is null for orders not paid in advance.
 * requiresAction marks an order whose payment is known to need a retry.
 */
class McOrder(
    val id: String,
    val number: Long,
    externalWorkflowStatus: McExternalWorkflowStatus,
    val deliveryMode: McDeliveryMode,
    val dueDateTime: DateTime?,
    val amount: BigDecimal,
    prepaymentType: McExternalOrdersPaymentType,
    prepaymentStatus: McPrepaymentStatus?,
    val requiresAction: Boolean,
    val rejectionReason: String?,
    val salesPoint: SalesPoint?,
    val isMarketplace: Boolean,
    val note: String?
) {
    /**
     * Declared before payButtonVisible, whose initializer reads it; moved below, it would still be
     * null there.
     */
    val status: McExternalWorkflowStatus = externalWorkflowStatus

    val paymentType: McExternalOrdersPaymentType = prepaymentType

    val paymentStatus: McPrepaymentStatus? = prepaymentStatus

    /**
     * Only an order still requested and waiting for an online payment (TsPay or Stripe) can be
     * paid, unless a retry is pending.
     */
    val payButtonVisible: Boolean =
        !requiresAction && status == McExternalWorkflowStatus.REQUESTED && paymentStatus == McPrepaymentStatus.WAITING &&
            (paymentType == McExternalOrdersPaymentType.TSPAY || paymentType == McExternalOrdersPaymentType.STRIPE)

    /**
     * Never shown together with the pay button, which requires requiresAction to be false.
     */
    val retryButtonVisible: Boolean = requiresAction
}
