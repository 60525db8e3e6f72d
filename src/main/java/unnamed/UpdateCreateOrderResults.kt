/*
 * Reducer step that replaces both result fields of a CreateOrderViewState with the stored values
 * and keeps every other field. A null stored value clears that result, so two nulls reset both
 * results.
 */
package unnamed

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import com.torvifen.mc.ui.createOrder.viewState.ErrorResult
import com.torvifen.mc.ui.createOrder.viewState.SuccessResult

class UpdateCreateOrderResults(
        val errorResult: ErrorResult?,
        val successResult: SuccessResult?
) : (CreateOrderViewState) -> CreateOrderViewState {

    override operator fun invoke(viewState: CreateOrderViewState) = viewState.copy(
            errorResult = errorResult,
            successResult = successResult)
}
