/*
 * A selection dialog over the order form's delivery days. It shares CreateOrderViewModel with the
 * order screen through the createOrderNavigation graph, so each change it makes lands in the same
 * form the screen shows. While resumed it follows the form's view state, marking the chosen day
 * and listing the offered days. A tapped day, the positive button and back each go through
 * updateViewState on that shared form.
 */
package com.torvifen.mc.ui.createOrder.deliveryDay

import android.os.Bundle
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import com.torvifen.mc.ui.dialog.SelectionDialog
import io.reactivex.Observable

/**
 * Picks the day the order is due on, among the days the sales point offers. Opened on the way to
 * the time ("selectingDeliveryTime"), a picked day goes on to the time dialog.
 */
class DeliveryDayDialog : SelectionDialog<DeliveryDay>(adapter = DeliveryDayAdapter()) {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CreateOrderViewModel

    private val dayAdapter: DeliveryDayAdapter get() = adapter as DeliveryDayAdapter

    /** Set by the "actionCreateOrderToDeliveryDay" argument. */
    private val selectingDeliveryTime: Boolean
        get() = arguments?.getBoolean(ARG_SELECTING_DELIVERY_TIME, false) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model comes from the createOrderNavigation graph rather than from this dialog, so
        // the picked day outlives the dialog.
        viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)
    }

    override fun onResume() {
        super.onResume()
        // Subscribed again on each resume. The selected day is set before the list, so rows bound
        // by updateItems already see the new selection.
        subscribeViewStateThenDispose(viewModel.getViewState().observeOn(AppScheduler.main)) { viewState ->
            dayAdapter.selectedDay = viewState.deliveryDay?.day
            dayAdapter.updateItems(viewState.deliveryDays)
        }
    }

    override fun dialogTitle(): String = getString(R.string.order_day)

    override fun onItemSelected(item: DeliveryDay): Observable<McResult<Unit>> =
        viewModel.updateViewState { selectDeliveryDay(item, this@DeliveryDayDialog.selectingDeliveryTime) }

    override fun onPositiveButtonClick(): Observable<McResult<Unit>> =
        viewModel.updateViewState { copy(false) }

    /**
     * Backing out clears both creatingOrder and selectingDeliveryTime, so neither a pending order
     * nor a time pick carries on.
     */
    override fun onBackPressedDismiss(): Observable<McResult<Unit>> =
        viewModel.updateViewState { copy(creatingOrder = false, selectingDeliveryTime = false) }

    private companion object {
        const val ARG_SELECTING_DELIVERY_TIME = "selectingDeliveryTime"
    }
}
