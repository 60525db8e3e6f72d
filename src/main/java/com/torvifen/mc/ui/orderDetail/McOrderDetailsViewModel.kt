package com.torvifen.mc.ui.orderDetail

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.justExceptionResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.mc.TsPayTransaction
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import com.torvifen.mc.repository.mc.McOrderRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * One order with its lines, and what can be done with it: cancel it, copy it into the cart, pay it
 * (TsPay or Stripe) while it waits for its payment, send its payment report again. [init] must be
 * called with the order's id before anything else.
 */
class McOrderDetailsViewModel @Inject constructor(
    private val orderRepository: McOrderRepository,
    private val orderPayedRepository: McOrderPayedRepository
) : BaseViewModel() {

    /**
     * Set only by init; every action reads it, so any call before init throws.
     */
    private lateinit var orderId: String

    private lateinit var viewStateSubject: ViewStateSubject<McOrderDetail>

    /** Starts loading the order; later calls, as when the view is created again, do nothing. */
    fun init(orderId: String) {
        // The guard is the subject, not the id: a later call with another id keeps the first
        // order.
        if (!::viewStateSubject.isInitialized) {
            this.orderId = orderId
            viewStateSubject = ViewStateSubject({ orderRepository.getOrderDetail(orderId) })
        }
    }

    /** The order as last loaded, or null before it has loaded. */
    val viewState: McOrderDetail?
        get() = viewStateSubject.viewState

    fun getViewState(): Observable<McViewStateResult<McOrderDetail>> = viewStateSubject.serializedViewState

    /** Loads the order again; the new state arrives through [getViewState]. */
    fun refresh(): Observable<McResult<Unit>> = viewStateSubject.refresh().map { Unit.toMcSuccess() }

    fun cancelOrder(): Observable<McResult<Unit>> = orderRepository.cancelOrder(orderId)

    /** Puts the order's products into the cart again; fails while the order has not loaded. */
    fun copyToCart(): Observable<McResult<Unit>> =
        viewState?.let { orderRepository.copyToCart(it) } ?: justExceptionResult(McException.NullField("Order"))

    /** Sends the pending payment report of the order again: true once it was sent. */
    fun retryOrderPayed(): Observable<McResult<Boolean>> =
        orderPayedRepository.retryOrderPayed(orderId).successMap { true }

    /** What the TsPay payment screen needs to pay the order. */
    fun getTsPayTransaction(): Observable<McResult<TsPayTransaction>> = orderRepository.getTsPayTransaction(orderId)

    /** What the Stripe payment screen needs to pay the order; fails while the order has not loaded. */
    fun getStripePayment(): Observable<McResult<McOrderStripePayment>> {
        // The total is the one of the order as last loaded; a change since then is not picked up.
        val total = viewState?.order?.amount ?: return justExceptionResult(McException.NullField("Order"))
        // Sales point first, then publishable key, then secret: the secret needs the sales point
        // id.
        return orderRepository.getIdSalesPoint().successConcatMap { salesPointId ->
            orderPayedRepository.getStripePublishableKey().successConcatMap { publishableKey ->
                orderPayedRepository.getStripeSecret(salesPointId, orderId).successMap { secret ->
                    McOrderStripePayment(salesPointId, orderId, publishableKey, total, secret)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // onCleared can come without init having run, so the subject may not exist.
        if (::viewStateSubject.isInitialized) viewStateSubject.onCleared()
    }
}
