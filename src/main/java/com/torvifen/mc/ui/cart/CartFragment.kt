/*
 * Binds the cart screen to CartViewModel through three streams that onResume opens and that all
 * end at the next pause. The first is the view state, which render draws and whose errors go
 * through onCartError. The second is the adapter's row events, which onItemEvent turns one at a
 * time into cart calls. The third is order button clicks, mapped through RxActionFunction into a
 * CanCreateOrder answer that onCanCreateOrder acts on. viewModel is set in onViewCreated, so it is
 * ready before onResume subscribes.
 */
package com.torvifen.mc.ui.cart

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_cart.*
import unnamed.DialogButtonListener
import unnamed.RxActionFunction

/**
 * The cart: its lines (quantity up and down, swipe to remove, tap to open the product), the sales
 * point it is bought from, the minimum order amount and the total; the order button leads to the
 * order, once the customer is logged in and the cart can be ordered.
 */
class CartFragment : BaseFragment(R.layout.fragment_cart) {

    lateinit var viewModel: CartViewModel

    /**
     * The adapter lives as long as the fragment, not its view, so it keeps the last rows when the
     * view is recreated.
     */
    private val adapter = CartItemsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(CartViewModel::class)
        cartRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        cartRecyclerView.adapter = adapter
        // Rows that allow it can be swiped away; CartSwipeCallback hands the swiped position to
        // the row itself.
        ItemTouchHelper(CartSwipeCallback()).attachToRecyclerView(cartRecyclerView)
        // The spinner shows until the first cart arrives, then only pull to refresh is left off.
        refreshSpinner.isEnabled = false
        // On a recreated view the adapter still holds the last rows, so the spinner stays off.
        if (adapter.itemCount == 0) refreshSpinner.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.getViewStateResult()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose(onError = ::onCartError) { render(it) }

        // concatMap handles events strictly in arrival order, so a second quantity change waits
        // until the first request's result ends; successes need no handling, and errors go to the
        // default onError.
        adapter.getAdapterEvents()
            .concatMap { event -> onItemEvent(event) }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()

        orderButton.throttleClicks()
            .flatMap(RxActionFunction<Unit, Observable<McResult<CartViewModel.CanCreateOrder>>>(this))
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { onCanCreateOrder(it) }
    }

    private fun render(viewState: CartViewState) {
        refreshSpinner.isRefreshing = false
        val empty = viewState.items.isEmpty()
        emptyLinearLayout.isVisible = empty
        cartRecyclerView.isVisible = !empty
        footerLinearLayout.isVisible = !empty
        adapter.updateItems(viewState.items)

        // The sales point text is split on ';' and its first two parts fill the line, e.g. "A;B;C"
        // shows A and B; a null value or one without ';' hides the line.
        val salesPoint = viewState.salePoint?.split(";")
        salesPointTextView.isVisible = salesPoint != null && salesPoint.size >= 2
        if (salesPoint != null && salesPoint.size >= 2) {
            salesPointTextView.text = getString(R.string.cart_sales_point_info, salesPoint[0], salesPoint[1])
        }

        // Shown only when the state carries a minimum amount; the amount turns to the error colour
        // while minimumAmountSatisfied is false.
        minimumAmountLinearLayout.isVisible = viewState.displayMinimumAmount != null
        minimumAmountTextView.text = viewState.displayMinimumAmount
        minimumAmountTextView.setTextColor(
            resources.getColor(if (viewState.minimumAmountSatisfied) R.color.textPrimary else R.color.textError, null)
        )

        variationLinearLayout.isVisible = viewState.displayVariation != null
        variationTextView.text = viewState.displayVariation

        totalTextView.text = viewState.displayTotalPrice
        // Only a non-empty cart can be ordered; everything else is checked on click.
        orderButton.isEnabled = !empty
    }

    private fun onCartError(t: Throwable) {
        refreshSpinner.isRefreshing = false
        onError(t)
    }

    /** What a line's event does to the cart. */
    private fun onItemEvent(event: CartItemsAdapter.Event): Observable<McResult<Unit>> = when (event) {
        is CartItemsAdapter.Event.DeleteItem -> viewModel.deleteCartItem(event.cartItemId)
        is CartItemsAdapter.Event.UpdateItem ->
            if (event.isQuantityZero) {
                // Nothing is sent yet: confirmDelete only posts a dialog and returns at once, so
                // the event stream is not held up while the dialog stays open.
                justResult(confirmDelete(event.cartItemId))
            } else {
                viewModel.updateCartItem(event.cartItemId, event.qt)
            }
        is CartItemsAdapter.Event.OpenItemDetail -> {
            navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetail(event.itemId, event.cartItemId))
            justResult(Unit)
        }
        // Turned into DeleteItem by the adapter before it gets here.
        is CartItemsAdapter.Event.DeleteItemPosition -> justResult(Unit)
    }

    /** Lowering a line to nothing removes it, once the customer confirms. */
    private fun confirmDelete(cartItemId: Long) {
        // Posting puts the dialog on the view's queue whatever thread the event comes on; once the
        // view is gone, nothing is shown and the line stays.
        view?.post {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.cart_delete_title)
                .setMessage(R.string.cart_delete_message)
                .setPositiveButton(R.string.cart_item_delete) { _, _ ->
                    viewModel.deleteCartItem(cartItemId).observeOn(AppScheduler.main).subscribeResultThenDispose()
                }
                .setNegativeButton(R.string.common_cancel, null)
                .show()
        }
    }

    private fun onCanCreateOrder(canCreateOrder: CartViewModel.CanCreateOrder) {
        when (canCreateOrder) {
            CartViewModel.CanCreateOrder.NOT_LOGGED ->
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.cart_login_title)
                    .setMessage(R.string.cart_login_message)
                    .setPositiveButton(R.string.cart_login, DialogButtonListener(this))
                    .setNegativeButton(R.string.common_cancel, null)
                    .show()
            CartViewModel.CanCreateOrder.ITEMS_ERROR -> showSnackBar(getString(R.string.cart_items_error))
            // The amount comes from the last view state; without one, the message gets an empty
            // text.
            CartViewModel.CanCreateOrder.MINIMUM_AMOUNT ->
                showSnackBar(getString(R.string.cart_minimum_amount_error, viewModel.viewState?.displayMinimumAmount.orEmpty()))
            // The order lives in its own graph of the main navigation, whose view model its inputs share.
            CartViewModel.CanCreateOrder.CAN_CREATE ->
                requireActivity().findNavController(R.id.mainActivityNavHost).navigate(R.id.createOrderNavigation)
        }
    }
}
