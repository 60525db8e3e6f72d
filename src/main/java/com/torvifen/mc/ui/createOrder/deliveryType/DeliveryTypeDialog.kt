/*
 * Shows the delivery-type picker for order creation and shares CreateOrderViewModel with the other
 * screens of the createOrder navigation graph. Each user action (row tap, positive button, back
 * dismissal) becomes a view-state update function passed to updateViewState. Each resume redraws
 * the list from availableDeliveryTypes.
 */
package com.torvifen.mc.ui.createOrder.deliveryType

import android.annotation.SuppressLint
import android.os.Bundle
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import com.torvifen.mc.ui.createOrder.viewState.DeliveryType
import com.torvifen.mc.ui.dialog.SelectionDialog
import io.reactivex.Observable

class DeliveryTypeDialog : SelectionDialog<DeliveryType>(adapter = DeliveryTypeAdapter()) {

    override fun dialogTitle(): String {
        return getString(R.string.order_delivery)
    }

    override fun onPositiveButtonClick(): Observable<McResult<Unit>> {
        return viewModel.updateViewState(ConfirmViewStateUpdate)
    }

    override fun onBackPressedDismiss(): Observable<McResult<Unit>> {
        return viewModel.updateViewState(DismissViewStateUpdate)
    }

    override fun onItemSelected(item: DeliveryType): Observable<McResult<Unit>> {
        return viewModel.updateViewState(SelectDeliveryTypeUpdate(item))
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // viewModel is already set by onCreate here; observeOn moves the adapter update onto the
        // main thread.
        subscribeViewStateThenDispose(viewModel.getViewState().observeOn(AppScheduler.main)) { viewState ->
            adapter.updateItems(viewState.availableDeliveryTypes)
        }
    }

    lateinit var viewModel: CreateOrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the navigation host, so choices made here land in the state that the
        // create-order screens read.
        viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)
    }
}
