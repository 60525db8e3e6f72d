/*
 * Reuses the sales-point dialog's list to show the phone numbers, emails or cities from
 * HomeViewModel's view state, choosing which by the navigation argument reason. onResume fills the
 * list from each successful view state and routes the list's tap events to ActionConsumer.
 * Choosing a sales point that needs the cart cleared goes through clearCart, which clears the cart
 * and then configures sales points through the view model.
 */
package com.torvifen.fidelity.ui.home

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialogAbstract
import unnamed.ActionConsumer

class HomeContactDialog : ChangeSalesPointDialogAbstract() {
    private val args by navArgs<HomeContactDialogArgs>()

    lateinit var viewModel: HomeViewModel

    /* -------------------
    Lifecycle methods
    ------------------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(HomeViewModel::class)
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewState
                .observeOn(AppScheduler.main)
                .subscribeViewStateThenDispose(
                    onSuccess = { viewState ->
                        when (args.reason) {
                            "phone" -> adapter.updateItems(viewState.phoneNumbers)
                            "email" -> adapter.updateItems(viewState.emails)
                            "city" -> adapter.updateItems(viewState.cities)
                        }
                    }
                )
        // A tapped number is dialled, an address mailed, a city chosen; then the dialog closes.
        adapter.getAdapterEvents()
                .observeOn(AppScheduler.main)
                .subscribe(ActionConsumer(this)).thenDispose()
    }

    /**
     * The dialog is dismissed only on success; otherwise it stays open with the same list.
     */
    override fun clearCart(salesPointId: Long) {
        viewModel.clearCartAndConfigureSalesPoints(salesPointId)
                .observeOn(AppScheduler.main)
                .subscribeResultThenDispose(
                    onSuccess = { dismiss() }
                )
    }
}
