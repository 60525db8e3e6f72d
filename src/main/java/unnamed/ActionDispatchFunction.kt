/*
 * Adapts five different owners into one RxJava Function<Any, Any>. Each constructor stores its
 * argument as an untyped target together with a matching mode. apply switches on mode and casts
 * both target and input back to the types that mode expects. Modes 0 and 2 transform stream
 * values. Modes 1 and 3 ignore the input and trigger work on the repository or the splash view
 * model. Mode 4 turns create-order actions into UI calls or observables. Input of the wrong type
 * for the mode fails with ClassCastException inside the stream.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.local.CartItemFullDb
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.sources.local.CartLocalSource
import com.torvifen.mc.ui.auth.splash.SplashFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.createOrder.HandleErrorCallable
import com.torvifen.mc.ui.createOrder.viewState.Validation
import io.reactivex.functions.Function

// One function type shared by several callers; the constructor used picks the mode.
class ActionDispatchFunction : Function<Any, Any> {
    /**
     * Set only by the constructors, to a value from 0 to 4; apply sends every value outside 0–3 to
     * the create-order branch.
     */
    val mode: Int
    /**
     * Kept as Any and cast back in apply, so it must always match mode; each constructor sets both
     * together.
     */
    val target: Any

    constructor(mapper: (Any?) -> Any?) {
        mode = 0
        target = mapper
    }

    constructor(repository: McCommonRepository) {
        mode = 1
        target = repository
    }

    constructor(source: CartLocalSource) {
        mode = 2
        target = source
    }

    constructor(fragment: SplashFragment) {
        mode = 3
        target = fragment
    }

    constructor(fragment: CreateOrderFragment) {
        mode = 4
        target = fragment
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = when (mode) {
        // Maps the success value, passes failures through
        0 -> (t as McResult<*>).fold(FailureResultMapper, SuccessResultMapper(target as (Any?) -> Any?)) as McResult<*>
        // Mode 1 discards t, and the stream value becomes whatever clearCart returns.
        1 -> (target as McCommonRepository).local.cart.clearCart()
        // toCartItem needs the CartLocalSource as its receiver, hence with; the converted item is
        // then wrapped as a success result.
        2 -> with(target as CartLocalSource) { (t as CartItemFullDb).toCartItem() }.toMcSuccess()
        3 -> (target as SplashFragment).viewModel.initApp()
        else -> {
            val fragment = target as CreateOrderFragment
            // The value of each branch, either what showInput returns or an observable, becomes
            // the result of apply.
            when (val action = t as CreateOrderFragment.Action) {
                is CreateOrderFragment.Action.CreateOrder -> {
                    // A failed validation asks for the missing input, otherwise the order is sent
                    when (fragment.viewModel.viewState.validate()) {
                        Validation.DELIVERY_TYPE -> fragment.showInput(CreateOrderFragment.Action.ShowInput.DeliveryType)
                        Validation.ADDRESS_NULL -> fragment.showInput(CreateOrderFragment.Action.ShowInput.Address)
                        // Dialog branches return an observable that shows the dialog when its
                        // callable runs on the main scheduler.
                        Validation.ADDRESS_NOT_LOCATED -> fromCallableResult(AppScheduler.main, AddressNotLocatedDialog(fragment))
                        Validation.ADDRESS_MAX_DISTANCE -> fromCallableResult(AppScheduler.main, AddressDistanceDialog(fragment))
                        Validation.TABLE_NULL -> fragment.showInput(CreateOrderFragment.Action.ShowInput.Table)
                        Validation.OTHER_DESTINATION_NULL -> fragment.showInput(CreateOrderFragment.Action.ShowInput.OtherDestination)
                        Validation.DELIVERY_DUE_DAY -> fragment.showInput(CreateOrderFragment.Action.ShowInput.Day(false))
                        Validation.DELIVERY_DUE_TIME -> fragment.showInput(CreateOrderFragment.Action.ShowInput.Time)
                        Validation.PAYMENT_TYPE -> fragment.showInput(CreateOrderFragment.Action.ShowInput.PaymentType)
                        Validation.PHONE_NUMBER -> fragment.showInput(CreateOrderFragment.Action.ShowInput.Phone)
                        Validation.NAME -> fragment.showInput(CreateOrderFragment.Action.ShowInput.Name)
                        Validation.INVALID_AMOUNT -> fromCallableResult(AppScheduler.main, InvalidAmountDialog(fragment))
                        // Validation passed: the order callable runs on main, and its success is
                        // concat-mapped through CreateOrderMapper. CreateOrderResultConsumer sees
                        // each item only after it has been delivered downstream on main.
                        null -> fromCallableResult(AppScheduler.main, CreateOrderCallable(fragment))
                            .successConcatMap(CreateOrderMapper(fragment))
                            .observeOn(AppScheduler.main)
                            .doAfterNext(CreateOrderResultConsumer(fragment))
                    }
                }
                is CreateOrderFragment.Action.ShowInput -> fragment.showInput(action)
                is CreateOrderFragment.Action.HandleError ->
                    fromCallableResult(AppScheduler.main, HandleErrorCallable(action.error, fragment))
                is CreateOrderFragment.Action.HandleSuccess ->
                    fromCallableResult(AppScheduler.main, HandleSuccessCallable(action.success, fragment))
            }
        }
    }
}
