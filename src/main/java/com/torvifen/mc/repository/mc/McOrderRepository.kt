package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.TsPayTransaction
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.TsPayLinkFetcher

/**
 * The customer's orders: the list, an order's detail, cancelling one, copying one into the cart and
 * the link to pay a pending TsPay one. An order whose payment report is pending (see
 * McOrderPayedRepository) is marked as requiring action, so its payment report can be retried.
 */
@Reusable
class McOrderRepository @Inject constructor(
    localSource: LocalSource,
    networkSource: NetworkSource,
    private val commonRepository: McCommonRepository,
    preferencesSource: PreferencesSource
) {

    /**
     * Read for the pending payment reports and for the cart.
     */
    val local: LocalSource = localSource

    val network: NetworkSource = networkSource

    /**
     * isLogged and isTryIt are extension properties declared in PreferencesValues.kt.
     */
    private val preferences: PreferencesSource = preferencesSource

    /** Whether a customer is logged in (only a logged-in customer has orders), once per subscription. */
    val isLogged: Observable<McResult<Boolean>>
        get() = fromCallableResult { preferences.isLogged }

    /** Leaves "try it" mode, on the way to the log-in. */
    fun clearTryIt(): Observable<McResult<Unit>> =
        fromCallableResult { preferences.isTryIt = false }

    /** A page of the customer's orders, newest first. */
    fun getOrders(offset: Int, limit: Int): Observable<McResult<Page<McOrder>>> =
        successCombineLatest(
            network.order.getOrders(offset, limit),
            pendingOrderIds()
        ) { page, pendingIds -> page.copy(records = page.records.map { it.withPendingReport(it.id in pendingIds) }) }
            .take(1)

    /**
     * The order's detail, with requiresAction telling whether its payment report is pending, as
     * getOrders does. The pending ids are read once, and take(1) lets at most one detail out.
     */
    fun getOrderDetail(orderId: String): Observable<McResult<McOrderDetail>> =
        successCombineLatest(
            network.order.getOrderDetail(orderId),
            pendingOrderIds()
        ) { detail, pendingIds -> detail.copy(order = detail.order.withPendingReport(detail.order.id in pendingIds)) }
            .take(1)

    /** Cancels an order still requested. */
    fun cancelOrder(orderId: String): Observable<McResult<Unit>> =
        getIdSalesPoint().successConcatMap { network.order.cancelOrder(it, orderId).toUnitResult() }

    /**
     * Puts the order's products into the cart again, as new lines; rows the order can't give back
     * (shipping, variation, products it lacks data of) are left out.
     */
    fun copyToCart(orderDetail: McOrderDetail): Observable<McResult<Unit>> =
        local.cart.upsertCartItems(orderDetail.orderItems.mapNotNull { it.copyItem })

    /**
     * What the TsPay payment screen needs to pay a TsPay order still waiting for its payment: the
     * sales point, the order and the TsPay link.
     */
    fun getTsPayTransaction(orderId: String): Observable<McResult<TsPayTransaction>> =
        getIdSalesPoint().successConcatMap { idSalesPoint ->
            @Suppress("UNCHECKED_CAST")
            getOrderDetail(orderId)
                .successConcatMap { TsPayLinkFetcher(commonRepository, idSalesPoint, orderId)(it) as Observable<McResult<String>> }
                .successMap { url -> TsPayTransaction(idSalesPoint, orderId, url) }
        }

    /** The sales point the orders are placed at (the one bought from); fails while none is chosen. */
    fun getIdSalesPoint(): Observable<McResult<Long>> =
        network.order.getIdSalesPoint().take(1).successMap { it.value.requiredField("Sales point") }

    /** The ids of the orders whose payment report is pending, once. */
    private fun pendingOrderIds(): Observable<McResult<Set<String>>> =
        local.pendingOrderPayed.getPendingOrdersPayed().take(1).successMap { orders -> orders.map { it.orderId }.toSet() }

    /**
     * requiresAction comes to mean exactly "payment report pending". An order flagged by the
     * backend without a pending report loses the flag.
     */
    private fun McOrder.withPendingReport(pending: Boolean): McOrder =
        if (pending == requiresAction) {
            // Already in agreement, so the same instance comes back.
            this
        } else {
            // Rebuilt field by field. status, paymentType and paymentStatus feed the constructor's
            // externalWorkflowStatus, prepaymentType and prepaymentStatus, so a new field of
            // McOrder must be added here too.
            McOrder(
                id = id,
                number = number,
                externalWorkflowStatus = status,
                deliveryMode = deliveryMode,
                dueDateTime = dueDateTime,
                amount = amount,
                prepaymentType = paymentType,
                prepaymentStatus = paymentStatus,
                requiresAction = pending,
                rejectionReason = rejectionReason,
                salesPoint = salesPoint,
                isMarketplace = isMarketplace,
                note = note
            )
        }
}
