package com.torvifen.mc.ui.stripe

import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * The Stripe payment of an order: the customer's ephemeral key the payment SDK asks for, and the
 * report to the backend once the payment went through.
 */
class StripeViewModel @Inject constructor(
    val orderPayedRepository: McOrderPayedRepository
) : BaseViewModel() {

    /**
     * The payment provider's ephemeral key for [apiVersion], raw as its SDK reads it; the key is the
     * customer's, whatever the sales point.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getStripeEphemeralKey(salesPointId: Long, apiVersion: String): Observable<ResponseBody> =
        orderPayedRepository.getStripeEphemeralKey(apiVersion)

    /**
     * Tells the backend the order was paid by card. A report that fails is kept to be sent again
     * (the order list offers it), and the failure still comes out.
     */
    fun setOrderPayed(salesPointId: Long, orderId: String): Observable<McResult<Unit>> =
        orderPayedRepository.putOrderPayed(salesPointId, orderId, McPrepaymentType.STRIPE)
}
