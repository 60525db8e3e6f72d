package com.torvifen.mc.ui.createOrder

import arrow.core.Either
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.mc.Cart
import com.torvifen.mc.model.mc.CreateOrderError
import com.torvifen.mc.model.mc.CreateOrderErrorCode
import com.torvifen.mc.model.mc.CreateOrderErrors
import com.torvifen.mc.model.mc.CreateOrderResult
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.model.mc.McCustomer
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.mc.McCreateOrderRepository
import com.torvifen.mc.ui.base.BaseViewModel
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import com.torvifen.mc.ui.createOrder.viewState.ErrorResult
import com.torvifen.mc.ui.createOrder.viewState.SuccessResult
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import unnamed.ErrorFlagsStateUpdater
import unnamed.UpdateCreateOrderResults
import javax.inject.Inject

/**
 * The order form, shared by the order screen and its inputs (they get it from the
 * createOrderNavigation graph): loads the cart, the sales point's settings, days and payment types
 * and the customer's profile, keeps the customer's choices, and sends the order.
 */
class CreateOrderViewModel @Inject constructor(
    val createOrderRepository: McCreateOrderRepository
) : BaseViewModel() {

    /**
     * Guards state and loaded, and the emits to viewStateSubject, so forms reach it in the order
     * they were made.
     */
    private val lock = Any()

    /** The current form; the empty form until the first load. */
    private var state = CreateOrderViewState()

    /** The form has been loaded once: only then is it shown. */
    private var loaded = false

    /**
     * A subscriber that comes late, such as a dialog resuming, gets the last form at once.
     */
    private val viewStateSubject = BehaviorSubject.create<McViewStateResult<CreateOrderViewState>>()

    private val refreshSubject = PublishSubject.create<Unit>()

    init {
        // startWith loads once at creation. switchMap drops a load still running when a refresh
        // comes, so an older result can't overwrite a newer one.
        refreshSubject
            .startWith(Unit)
            .switchMap { load() }
            .subscribeOn(AppScheduler.io)
            .subscribe { result ->
                result.fold(
                    { error -> synchronized(lock) { viewStateSubject.onNext(McViewStateResult(state.takeIf { loaded }, error)) } },
                    { data -> update(data::applyTo) }
                )
            }
            .thenDispose()
    }

    /** The form, again after each change; an error that kept it from loading comes with the last form. */
    fun getViewState(): Observable<McViewStateResult<CreateOrderViewState>> = viewStateSubject.toSerialized()

    /** The current form (the empty form before the first load). */
    val viewState: CreateOrderViewState
        get() = synchronized(lock) { state }

    /** Loads everything again, keeping the customer's choices that still hold. */
    fun refresh() = refreshSubject.onNext(Unit)

    /** Applies [block] to the form and shows the result. */
    fun updateViewState(block: CreateOrderViewState.() -> CreateOrderViewState): Observable<McResult<Unit>> =
        fromCallableResult { update(block); Unit }

    /** The error or success result was handled: it is cleared so it is handled once. */
    fun clearResults() {
        // Clears both the error result and the success result at once.
        update(UpdateCreateOrderResults(null, null))
    }

    /**
     * Sends the order of the current form (which passed validation). The outcome lands in the form:
     * a success result (paid, or the payment screen to go to), or an error result with the fields
     * the backend refused flagged.
     */
    fun createOrder(): Observable<McResult<Unit>> =
        fromCallableResult { update { copy(creatingOrder = false, selectingDeliveryTime = false) } }
            .successConcatMap { form ->
                createOrderRepository.getIdFidelityIdentifier()
                    .successConcatMap { idFidelityIdentifier -> createOrderRepository.createOrder(form.toCreateOrder(idFidelityIdentifier)) }
                    .successConcatMap { answer ->
                        when (answer) {
                            is Either.Left -> justResult(onCreated(form, answer.value))
                            is Either.Right -> onRefused(form, answer.value)
                        }
                    }
            }

    /* ---------------- Loading ---------------- */

    private class Data(
        val canOrder: Boolean,
        val cart: Cart,
        val salesPoint: SalesPointCompleteDb,
        val deliveryDays: List<DeliveryDay>,
        val paymentTypes: List<PaymentType>,
        val customer: McCustomer
    ) {
        /** The form with this data; a cart that can't be ordered sends the customer back to it. */
        fun applyTo(state: CreateOrderViewState): CreateOrderViewState =
            state.withData(cart, salesPoint, deliveryDays, paymentTypes, customer).let {
                // A cart that can't be ordered is checked first, so TO_CART wins over EMPTY_ORDER.
                when {
                    !canOrder -> UpdateCreateOrderResults(ErrorResult.TO_CART, null)(it)
                    // An empty cart is an error only while no success result is waiting, so a
                    // pending success is not replaced.
                    cart.items.isEmpty() && it.successResult == null -> UpdateCreateOrderResults(ErrorResult.EMPTY_ORDER, null)(it)
                    else -> it
                }
            }
    }

    /**
     * Checks the cart against the catalogue (which marks the lines that changed), then reads the
     * rest; the days only where the sales point delivers or hands over at a time.
     */
    private fun load(): Observable<McResult<Data>> =
        createOrderRepository.checkCart().successConcatMap { canOrder ->
            createOrderRepository.getSalesPoint().successConcatMap { salesPoint ->
                successCombineLatest(
                    createOrderRepository.getCart().take(1),
                    deliveryDays(salesPoint),
                    createOrderRepository.getPaymentTypes(),
                    createOrderRepository.getCustomer()
                ) { cart, days, paymentTypes, customer ->
                    Data(canOrder, cart, salesPoint, days, paymentTypes, customer)
                }.take(1)
            }
        }

    /**
     * Only take-away and home delivery have days. Any other mode gets an empty list, and the
     * repository is not asked.
     */
    private fun deliveryDays(salesPoint: SalesPointCompleteDb): Observable<McResult<List<DeliveryDay>>> =
        if (salesPoint.deliveryModes.any { it == McDeliveryMode.TAKE_AWAY || it == McDeliveryMode.HOME_DELIVERY }) {
            createOrderRepository.getDeliveryDays()
        } else {
            justResult(emptyList())
        }

    /* ---------------- Order outcome ---------------- */

    /** What follows a created order: paid already, or its payment screen. */
    private fun onCreated(form: CreateOrderViewState, result: CreateOrderResult) {
        // This when is an expression and lists every payment type with no else branch, so a new
        // PaymentType must be handled here.
        update(
            when (result.paymentType) {
                // Without a link there is no payment screen to open, so the order ends in
                // TS_PAY_NULL_TRANSACTION.
                PaymentType.TSPAY -> result.linkUrl
                    ?.let { UpdateCreateOrderResults(null, SuccessResult.ToTsPay(result.idSalesPoint, result.orderId, it)) }
                    ?: UpdateCreateOrderResults(ErrorResult.TS_PAY_NULL_TRANSACTION, null)
                PaymentType.STRIPE -> {
                    // The secret comes with the created order, but the publishable key comes from
                    // the form. Both are needed for the Stripe screen.
                    val secret = result.stripeSecret
                    val publishableKey = form.stripePublishableKey
                    if (secret != null && publishableKey != null) {
                        UpdateCreateOrderResults(
                            null,
                            SuccessResult.ToStripe(result.idSalesPoint, result.orderId, publishableKey, result.amount, secret)
                        )
                    } else {
                        UpdateCreateOrderResults(ErrorResult.STRIPE_NULL_CLIENT, null)
                    }
                }
                // These payment types need no further step once the order is created.
                PaymentType.CN_CREDIT, PaymentType.CASH_ON_DELIVERY -> UpdateCreateOrderResults(null, SuccessResult.Completed)
            }
        )
    }

    /**
     * The backend refused the order without saying why: the cart is checked against the catalogue
     * again and the sales point's settings and days read again, to flag what no longer holds.
     */
    private fun onRefused(form: CreateOrderViewState, refusal: CreateOrderErrors): Observable<McResult<Unit>> =
        createOrderRepository.checkCart().successConcatMap { canOrder ->
            if (!canOrder || refusal == CreateOrderErrors.MULTI_MERCHANT_ERROR) {
                // No field is flagged: the customer is sent back to the cart instead.
                fromCallableResult { update(ErrorFlagsStateUpdater(emptyList(), ErrorResult.TO_CART)); Unit }
            } else {
                // The choices are checked against the sales point and days as they are now, not as
                // they were loaded.
                createOrderRepository.getSalesPoint().successConcatMap { salesPoint ->
                    deliveryDays(salesPoint).successMap { days -> update(diagnose(form, salesPoint, days)); Unit }
                }
            }
        }

    /** The form's choices the sales point refuses now, flagged, with the days as they are now. */
    private fun diagnose(
        form: CreateOrderViewState,
        salesPoint: SalesPointCompleteDb,
        days: List<DeliveryDay>
    ): (CreateOrderViewState) -> CreateOrderViewState {
        val mode = form.deliveryMode
        val errors = mutableListOf<CreateOrderError>()
        // A missing mode is flagged as well as one the sales point no longer offers.
        if (mode == null || mode !in salesPoint.deliveryModes) {
            errors += CreateOrderError(CreateOrderErrorCode.INVALID_DELIVERY_MODE, emptyList())
        }
        // A table order is flagged when the chosen table is not among the sales point's tables.
        if (mode == McDeliveryMode.TABLE && salesPoint.tables.none { it.idTable == form.table?.id }) {
            errors += CreateOrderError(CreateOrderErrorCode.TABLE_NOT_AVAILABLE, emptyList())
        }
        var full = false
        val chosenTime = form.deliveryTime
        // The time is checked only when its field is shown and a time was chosen.
        if (form.deliveryTimeVisible && chosenTime != null) {
            // from and to are compared as instants with isEqual, so a slot read again in another
            // zone or chronology still matches.
            val slot = days.flatMap { it.times }.firstOrNull { it.from.isEqual(chosenTime.from) && it.to.isEqual(chosenTime.to) }
            // A slot counts as full only if it still exists and is unavailable. A slot that is
            // gone counts as invalid, not full.
            full = slot != null && !slot.isAvailable
            if (slot == null || full || chosenTime.from.isBeforeNow) {
                errors += CreateOrderError(CreateOrderErrorCode.INVALID_DUE_DATE, emptyList())
            }
        }
        // CHECK_ORDER is the result even when no field was flagged.
        val result = if (full) ErrorResult.MAX_CAPACITY_REACHED else ErrorResult.CHECK_ORDER
        // The errors come from the form as it was sent, but they are applied to the form as it is
        // at update time. The chosen day is matched again by date and dropped if it is no longer
        // offered.
        return { state ->
            ErrorFlagsStateUpdater(errors, result)(state).copy(
                deliveryDays = days,
                deliveryDay = state.deliveryDay?.let { chosen -> days.firstOrNull { it.day == chosen.day } }
            )
        }
    }

    /* ---------------- State ---------------- */

    /** Applies [block] to the form, shows the new form and returns it. */
    private fun update(block: CreateOrderViewState.() -> CreateOrderViewState): CreateOrderViewState =
        synchronized(lock) {
            state = state.block()
            // loaded turns true the first time the form has a sales point and never turns back.
            // Before that, nothing is shown.
            loaded = loaded || state.idSalesPoint != null
            // Emitted inside the lock, so subscribers see the forms in the same order as state.
            if (loaded) viewStateSubject.onNext(McViewStateResult(state, null))
            state
        }

    override fun onCleared() {
        // No refresh is taken after this.
        refreshSubject.onComplete()
        super.onCleared()
    }
}
