package com.torvifen.mc.ui.orderDetail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.orders.amountText
import com.torvifen.mc.ui.orders.cancelable
import com.torvifen.mc.ui.orders.deliveryText
import com.torvifen.mc.ui.orders.dueText
import com.torvifen.mc.ui.orders.numberText
import com.torvifen.mc.ui.orders.paymentText
import com.torvifen.mc.ui.orders.statusText
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_order_details.*
import unnamed.ActionConsumer
import unnamed.McOrderDetailsConsumer
import unnamed.OrderDetailConsumer
import unnamed.OrderDetailsConsumer
import unnamed.OrderMenuItemListener
import unnamed.RxActionFunction
import unnamed.SwitchConsumer
import unnamed.ViewModelFunction

/**
 * One order: its state, payment and lines. From here a requested order can be cancelled, one
 * waiting for its payment paid (TsPay or Stripe), a cancelled or rejected one copied into the cart,
 * and a payment not yet reported reported again. Pull to reload.
 */
class McOrderDetailsFragment : BaseFragment(R.layout.fragment_order_details) {

    lateinit var viewModel: McOrderDetailsViewModel

    private val args by navArgs<McOrderDetailsFragmentArgs>()

    private val adapter = McOrderDetailsAdapter()

    /** The first resume shows the order being loaded; later ones load it again. */
    private var resumedBefore = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init loads the order only on its first call, so a view created again keeps the state
        // already loaded.
        viewModel = getViewModel(McOrderDetailsViewModel::class)
        viewModel.init(args.orderId)

        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_order_details)
        // All menu entries stay hidden until the first render knows what the order allows.
        setMenuVisible(false, false, false)

        with(recyclerView) {
            adapter = this@McOrderDetailsFragment.adapter
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
        // The content stays hidden and the spinner runs until the first state is rendered.
        contentLinearLayout.visibility = View.GONE
        refreshSpinner.setOnRefreshListener { handleNotification() }
        showLoading()
    }

    override fun onResume() {
        super.onResume()

        // Subscribed again at every resume, so each return draws the current view state.
        viewModel.getViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose { detail -> render(detail) }

        // Coming back (from a payment, or to the app after a notification about the order) shows
        // the order's current state.
        if (resumedBefore) {
            Observable.just(Unit).subscribe(McOrderDetailsConsumer(this, 1)).thenDispose()
        }
        // Set after the check, so the first resume adds no load of its own: init already started
        // one.
        resumedBefore = true

        payButton.throttleClicks().subscribe(McOrderDetailsConsumer(this, 0)).thenDispose()
        copyButton.throttleClicks().subscribe(OrderDetailConsumer(this, 1)).thenDispose()

        // A report sent again shows the order reloaded; a failed one shows its error.
        retryButton.throttleClicks()
            .flatMap { viewModel.retryOrderPayed().doOnSubscribe(ActionConsumer(this)) }
            .observeOn(AppScheduler.main)
            .doOnNext { result -> result.fold(::onError) { } }
            .flatMap(RxActionFunction<McResult<Boolean>, Observable<McResult<Unit>>>(this))
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()
    }

    /**
     * Called for every state, so each view is both shown and hidden from the state alone and
     * nothing is left from an earlier one.
     */
    private fun render(detail: McOrderDetail) {
        val order = detail.order
        val context = requireContext()
        hideLoading()
        contentLinearLayout.visibility = View.VISIBLE

        toolbar.title = order.numberText(context)
        orderStatusTextView.text = order.statusText(context)
        orderDeliveryTextView.text = order.deliveryText(context)
        val due = order.dueText()
        // A null due text hides the line rather than leaving it empty.
        orderDueTextView.isVisible = due != null
        orderDueTextView.text = due
        orderPaymentTextView.text = order.paymentText(context)
        // Blank, not only null, hides the line; the text is still set, formatted into the label.
        orderRejectionTextView.isVisible = !order.rejectionReason.isNullOrBlank()
        orderRejectionTextView.text = order.rejectionReason?.let { getString(R.string.order_details_rejection, it) }
        orderNoteTextView.isVisible = !order.note.isNullOrBlank()
        orderNoteTextView.text = order.note?.let { getString(R.string.order_details_note, it) }
        orderTotalTextView.text = order.amountText()

        adapter.updateItems(detail.orderItems)

        payButton.isVisible = order.payButtonVisible
        copyButton.isVisible = detail.copyButtonVisible
        // The menu follows the buttons; delete is offered only while the order is cancelable.
        setMenuVisible(order.payButtonVisible, detail.copyButtonVisible, order.cancelable)
        // Rebound on every render so the menu acts on the order just drawn.
        toolbar.setOnMenuItemClickListener(OrderMenuItemListener(order, this))

        // The retry offer shows while the order's payment report is pending.
        retryLinearLayout.visibility = View.GONE
        // The offer was hidden first, so a state that no longer warrants it drops the one left by
        // an earlier state.
        Observable.just<Any>(detail).map(ViewModelFunction(this)).subscribe(SwitchConsumer(this)).thenDispose()
    }

    private fun setMenuVisible(pay: Boolean, copy: Boolean, delete: Boolean) {
        toolbar.menu.findItem(R.id.menu_order_pay)?.isVisible = pay
        toolbar.menu.findItem(R.id.menu_order_copy)?.isVisible = copy
        toolbar.menu.findItem(R.id.menu_order_delete)?.isVisible = delete
    }

    fun showLoading() {
        refreshSpinner.isRefreshing = true
    }

    private fun hideLoading() {
        // The view can be null here once it is gone, and a late result then does nothing.
        refreshSpinner?.isRefreshing = false
    }

    /** Shows the offer to send the order's payment report again. */
    fun showRetry() {
        retryLinearLayout.visibility = View.VISIBLE
    }

    /** Loads the order again, as after a notification about it. */
    fun handleNotification() {
        // Only the refresh result comes back here; the reloaded order arrives through the view
        // state.
        viewModel.refresh()
            .doOnSubscribe(ActionConsumer(this))
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()
    }

    /** Pays the order through TsPay (pay button). */
    fun openTsPay() = startTsPayPayment()

    /** Pays the order through Stripe (pay button). */
    fun openStripe() = startPayment()

    fun startTsPayPayment() {
        viewModel.getTsPayTransaction()
            .doOnSubscribe(ActionConsumer(this))
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { transaction ->
                hideLoading()
                navigator.goTo(Screen.McScreen.OrdersScreen.OrderDetailTsPay(transaction.salesPointId, transaction.orderId, transaction.url))
            }
    }

    /** Pays the order through Stripe. */
    fun startPayment() {
        viewModel.getStripePayment()
            .doOnSubscribe(ActionConsumer(this))
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { payment ->
                hideLoading()
                findNavController().navigate(
                    McOrderDetailsFragmentDirections.actionOrderDetailsToStripe(
                        payment.salesPointId, payment.orderId, payment.stripePublishableKey, payment.total, payment.secret
                    )
                )
            }
    }

    /** Asks to confirm cancelling order [number]; once cancelled the screen is left. */
    fun showDeleteConfirmDialog(number: Long) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.order_details_cancel_title, number))
            .setMessage(R.string.order_details_cancel_message)
            .setPositiveButton(R.string.common_yes) { _, _ -> cancelOrder() }
            .setNegativeButton(R.string.common_no) { _, _ -> }
            .show()
    }

    private fun cancelOrder() {
        viewModel.cancelOrder()
            .doOnSubscribe(OrderDetailsConsumer(this, 1))
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(onError = ::onCancelError, onNext = OrderDetailsConsumer(this, 0)::accept)
    }

    /** Copies the order into the cart (copy button), then shows the cart. */
    fun copyDetails() {
        viewModel.copyToCart()
            .doOnSubscribe(ActionConsumer(this))
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose {
                hideLoading()
                showToast(getString(R.string.order_details_copied))
                navigator.navigateToFiCartAfterOrderCopy()
            }
    }

    /** Copies the order into the cart (menu). */
    fun copyOrder() = copyDetails()

    /** The sales point refuses (409) to cancel an order no longer requested: said, and reloaded. */
    private fun onCancelError(t: Throwable) {
        // A 409 is the only refusal handled here; any other error goes to the common handling.
        if (t is McException.Http && t.code == 409) {
            hideLoading()
            showSnackBar(getString(R.string.order_details_cancel_refused))
            // Reloaded so the screen shows the order's current state after the refusal.
            handleNotification()
        } else {
            onError(t)
        }
    }

    /**
     * Any failure stops the spinner before the common handling.
     */
    override fun onError(t: Throwable) {
        hideLoading()
        super.onError(t)
    }
}
