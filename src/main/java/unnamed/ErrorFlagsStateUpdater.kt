/*
 * Turns a list of create-order errors into boolean error flags on the create-order view state. It
 * returns a copy of that state with those flags and the given error result set.
 */
package unnamed

import com.torvifen.mc.model.mc.CreateOrderError
import com.torvifen.mc.model.mc.CreateOrderErrorCode
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import com.torvifen.mc.ui.createOrder.viewState.ErrorResult

internal class ErrorFlagsStateUpdater constructor(val errors: List<CreateOrderError>, val result: ErrorResult) : Function1<CreateOrderViewState, CreateOrderViewState> {

    override fun invoke(createOrderViewState: CreateOrderViewState): CreateOrderViewState {
        val invalidDeliveryMode: Boolean = errors.any { (it.code == CreateOrderErrorCode.INVALID_DELIVERY_MODE) }
        // Both the service-date flag and the take-away-date flag are raised by INVALID_DUE_DATE or
        // MISSING_DUE_DATE, so one due-date error sets both flags.
        val invalidServiceDate: Boolean = errors.any { it.code == CreateOrderErrorCode.INVALID_DUE_DATE || it.code == CreateOrderErrorCode.MISSING_DUE_DATE }
        val invalidTakeAwayDate: Boolean = errors.any { it.code == CreateOrderErrorCode.INVALID_DUE_DATE || it.code == CreateOrderErrorCode.MISSING_DUE_DATE }
        val wrongPayment: Boolean = errors.any { (it.code == CreateOrderErrorCode.WRONG_PAYMENT) }
        val tableError: Boolean = errors.any { it.code == CreateOrderErrorCode.TABLE_NOT_AVAILABLE || it.code == CreateOrderErrorCode.MISSING_TABLE }
        // Each flag is worked out again from the list, so an empty list clears every flag. For
        // example, [WRONG_PAYMENT, MISSING_TABLE] sets only the wrong-payment and table flags.
        return createOrderViewState.copy(
                isTableErrorEnabled = tableError,
                isWrongPaymentErrorEnabled = wrongPayment,
                isInvalidServiceDateErrorEnabled = invalidServiceDate,
                isInvalidDeliveryModeErrorEnabled = invalidDeliveryMode,
                isInvalidTakeAwayDateErrorEnabled = invalidTakeAwayDate,
                errorResult = result
        )
    }

}
