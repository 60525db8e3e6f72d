/*
 * A selection dialog over the time slots of the form's chosen day. It shares CreateOrderViewModel
 * with the order screen through the createOrderNavigation graph. While resumed it mirrors the
 * form's slots and chosen time, and a tapped slot goes to selectDeliveryTime. Both the positive
 * button and back clear creatingOrder and selectingDeliveryTime, which ends the day-then-time
 * pick.
 */
package com.torvifen.mc.ui.createOrder.deliveryTime

import android.os.Bundle
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.DateTimeRange
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import com.torvifen.mc.ui.dialog.SelectionDialog
import io.reactivex.Observable

/**
 * Picks the time slot the order is due at, among the slots of the chosen day.
 */
class DeliveryTimeDialog : SelectionDialog<DateTimeRange>(adapter = DeliveryTimeAdapter()) {

    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var viewModel: CreateOrderViewModel

    private val timeAdapter: DeliveryTimeAdapter get() = adapter as DeliveryTimeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)
    }

    override fun onResume() {
        super.onResume()
        // selectedTime is set before the list, so rows bound for the new slots already mark the
        // chosen one.
        subscribeViewStateThenDispose(viewModel.getViewState().observeOn(AppScheduler.main)) { viewState ->
            timeAdapter.selectedTime = viewState.deliveryTime
            timeAdapter.updateItems(viewState.slots)
        }
    }

    override fun dialogTitle(): String = getString(R.string.order_time)

    override fun onItemSelected(item: DateTimeRange): Observable<McResult<Unit>> =
        viewModel.updateViewState { selectDeliveryTime(item) }

    override fun onPositiveButtonClick(): Observable<McResult<Unit>> =
        viewModel.updateViewState { copy(creatingOrder = false, selectingDeliveryTime = false) }

    override fun onBackPressedDismiss(): Observable<McResult<Unit>> =
        viewModel.updateViewState { copy(creatingOrder = false, selectingDeliveryTime = false) }
}
