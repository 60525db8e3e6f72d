/*
 * A selection dialog over the payment types of the shared order form, with CreateOrderViewModel
 * taken from the createOrderNavigation graph. It lists availablePaymentTypes, whose items carry
 * their own selected flag, so nothing about the selection is pushed into the adapter. A tapped
 * entry reaches selectPaymentType by its type alone.
 */
package com.torvifen.mc.ui.createOrder.paymentType

import android.os.Bundle
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderPaymentType
import com.torvifen.mc.ui.dialog.SelectionDialog
import io.reactivex.Observable

/**
 * Picks how the order is paid, among the payment types the app offers.
 */
class PaymentTypeDialog : SelectionDialog<CreateOrderPaymentType>(adapter = PaymentTypeAdapter()) {

    lateinit var viewModel: CreateOrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)
    }

    override fun onResume() {
        super.onResume()
        // Resubscribed on each resume. Each new form rebuilds the list, which is how a new
        // selection shows its check mark.
        subscribeViewStateThenDispose(viewModel.getViewState().observeOn(AppScheduler.main)) { viewState ->
            adapter.updateItems(viewState.availablePaymentTypes)
        }
    }

    override fun dialogTitle(): String = getString(R.string.order_payment_type)

    override fun onItemSelected(item: CreateOrderPaymentType): Observable<McResult<Unit>> =
        viewModel.updateViewState { selectPaymentType(item.type) }

    override fun onPositiveButtonClick(): Observable<McResult<Unit>> = viewModel.updateViewState { copy(false) }

    override fun onBackPressedDismiss(): Observable<McResult<Unit>> = viewModel.updateViewState { copy(false) }
}
