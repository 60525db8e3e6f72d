package com.torvifen.mc.ui.tsPay

import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The TsPay payment of an order: the payment page's link, and the report to the backend once the
 * page says the order was paid.
 */
class TsPayViewModel @Inject constructor(
    val orderPayedRepository: McOrderPayedRepository
) : BaseViewModel() {

    /** A fresh link to the order's payment page; fails when the order no longer waits for it. */
    fun getTsPayLink(salesPointId: Long, orderId: String): Observable<McResult<String>> =
        orderPayedRepository.getTsPayLink(salesPointId, orderId)

    /**
     * Tells the backend the order was paid through TsPay. A report that fails is kept to be sent
     * again (the order list offers it), and the failure still comes out.
     */
    fun setOrderPayed(salesPointId: Long, orderId: String): Observable<McResult<Unit>> =
        orderPayedRepository.putOrderPayed(salesPointId, orderId, McPrepaymentType.TSPAY)
}
