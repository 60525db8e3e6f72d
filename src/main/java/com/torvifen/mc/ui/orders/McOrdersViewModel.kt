package com.torvifen.mc.ui.orders

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.TsPayTransaction
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import com.torvifen.mc.repository.mc.McOrderRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import unnamed.OrdersStateMapper

/**
 * The customer's orders, a page at a time, newest first. Nothing is loaded until [load] is called,
 * since only a logged-in customer has orders.
 */
class McOrdersViewModel @Inject constructor(
    private val orderRepository: McOrderRepository,
    private val orderPayedRepository: McOrderPayedRepository
) : BaseViewModel() {

    /**
     * Orders are fetched PAGE_SIZE at a time.
     */
    private companion object {
        const val PAGE_SIZE = 20
    }

    /**
     * QuerySubject hands each request's offset and limit to getOrders; its third argument is not
     * used.
     */
    private val querySubject = QuerySubject<McOrder, Unit>(pageSize = PAGE_SIZE) { offset, limit, _ ->
        orderRepository.getOrders(offset, limit)
    }

    /** Whether past orders are shown too; they are until the customer hides them. */
    private val includePastSubject = BehaviorSubject.createDefault(true)

    /** Set once the first page was asked for; later loads refresh the list instead. */
    @Volatile
    private var loaded = false

    /** Whether a customer is logged in, once per subscription. */
    val isLogged: Observable<McResult<Boolean>>
        get() = orderRepository.isLogged

    /**
     * Falls back to true, the subject's initial value, when it has none.
     */
    val includePast: Boolean
        get() = includePastSubject.value ?: true

    /**
     * The orders as shown, again whenever a page arrives or the past orders are shown or hidden; a
     * failed page load is an error result.
     */
    fun getViewState(): Observable<McResult<McOrdersViewState>> =
        includePastSubject
            .distinctUntilChanged()
            .switchMap { includePast -> querySubject.records().map(OrdersStateMapper(includePast)) }

    /** Loads the first page, or reloads the list from the first page when it was loaded before. */
    fun load(): Observable<Unit> =
        if (loaded) {
            // A reload from the first page replaces the pages loaded so far.
            refresh()
        } else {
            // Set before the request starts, so a second load during the first one refreshes
            // instead of asking for another page.
            loaded = true
            querySubject.nextPage()
        }

    /**
     * Starts again from the first page.
     */
    fun refresh(): Observable<Unit> = querySubject.refresh()

    /**
     * Asks for the page after the ones loaded so far.
     */
    fun nextPage(): Observable<Unit> = querySubject.nextPage()

    /**
     * Only a changed value reaches getViewState (distinctUntilChanged); the loaded records are
     * filtered again, without a reload.
     */
    fun setIncludePast(includePast: Boolean) = includePastSubject.onNext(includePast)

    /** Sends the pending payment report of the order again; on success the list is reloaded. */
    fun retryOrderPayed(orderId: String): Observable<McResult<Unit>> =
        orderPayedRepository.retryOrderPayed(orderId)
            .successConcatMap { refresh().map { Unit.toMcSuccess() } }

    /** What the TsPay payment screen needs to pay the order. */
    fun getTsPayTransaction(orderId: String): Observable<McResult<TsPayTransaction>> =
        orderRepository.getTsPayTransaction(orderId)

    /** Leaves "try it" mode, on the way to the log-in. */
    fun clearTryIt(): Observable<McResult<Unit>> = orderRepository.clearTryIt()

    override fun onCleared() {
        super.onCleared()
        // The query subject is told as well, once the view model is done.
        querySubject.onCleared()
    }
}
