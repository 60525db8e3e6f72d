package com.torvifen.mc.ui.orders

import com.torvifen.mc.model.mc.McExternalWorkflowStatus
import com.torvifen.mc.model.mc.McOrder
import org.joda.time.DateTime

/**
 * The order list as shown: [records] are the orders loaded so far, newest first; without
 * [includePast] the past ones are left out of [orders].
 */
class McOrdersViewState(
    val includePast: Boolean,
    val records: List<McOrder>
) {

    /**
     * The orders to show. An order that still asks something of the customer (a payment, or a
     * payment report to send again) is never left out.
     */
    val orders: List<McOrder> =
        if (includePast) records else records.filter { !it.isPast() || it.payButtonVisible || it.retryButtonVisible }

    /**
     * Any status but REQUESTED is past. A requested order is past only when due before the start
     * of today: due yesterday at 23:00 it is past, due today at 00:30 it is not. Without a due
     * date it is never past.
     */
    private fun McOrder.isPast(): Boolean =
        status != McExternalWorkflowStatus.REQUESTED ||
            dueDateTime?.isBefore(DateTime.now().withTimeAtStartOfDay()) == true
}
