/*
 * Holds the customer profile for the profile screen as a view state loaded through the repository.
 * Each update sends one field to the repository. On success it reloads the view state and turns
 * the result into a Unit success, so the screen picks up the saved value from the view state
 * stream.
 */
package com.torvifen.mc.ui.profile

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.mc.McCustomer
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.repository.mc.McProfileRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody

class McProfileViewModel @Inject constructor(private val repository: McProfileRepository) : BaseViewModel() {

    /**
     * Read from the current cached view state, so it is null until the first load finishes or if
     * the customer has no address.
     */
    val address: Address?
        get() = viewStateSubject.viewState?.address

    /**
     * Loads with repository::getCustomer; the merge lambda keeps the newly loaded customer and
     * ignores its second argument.
     */
    private val viewStateSubject: ViewStateSubject<McCustomer> =
        ViewStateSubject(repository::getCustomer) { source, _ -> source }

    val viewState: Observable<McViewStateResult<McCustomer>>
        get() = viewStateSubject.serializedViewState

    fun getStripeEphemeralKey(apiVersion: String): Observable<ResponseBody> =
        repository.getStripeEphemeralKey(apiVersion)

    fun refresh() {
        // The view model subscribes here itself, and the refreshed customer reaches the fragment
        // through viewState.
        viewStateSubject.refresh().subscribe().thenDispose()
    }

    /**
     * The view state is refreshed only after the repository reports success. The caller's success
     * is emitted from the refresh, so it arrives after the new customer has been loaded.
     */
    fun updateAddress(address: Address?): Observable<McResult<Unit>> =
        repository.updateAddress(address)
            .successConcatMap {
                viewStateSubject
                    .refresh()
                    .map { Unit.toMcSuccess() }
            }

    fun updateLotteryCode(lotteryCode: String?): Observable<McResult<Unit>> =
        repository.updateLotteryCode(lotteryCode)
            .successConcatMap {
                viewStateSubject
                    .refresh()
                    .map { Unit.toMcSuccess() }
            }

    fun updateName(name: String?): Observable<McResult<Unit>> =
        repository.updateCustomerName(name)
            .successConcatMap {
                viewStateSubject
                    .refresh()
                    .map { Unit.toMcSuccess() }
            }

    fun updatePhone(phone: String?): Observable<McResult<Unit>> =
        repository.updateCustomerPhone(phone)
            .successConcatMap {
                viewStateSubject
                    .refresh()
                    .map { Unit.toMcSuccess() }
            }
}
