package com.torvifen.mc.ui.orders

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.mc.common.android.PagingScrollListener
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_orders.*
import unnamed.OrderDetailTsPayNavigation
import unnamed.RefreshOrdersAction
import unnamed.RetryOrderPayedFunction
import unnamed.RxActionFunction

/**
 * The customer's orders, newest first, a page at a time as the list is scrolled. A tap opens the
 * order; an order paid but not reported can send its report again, and a TsPay order waiting for
 * its payment can be paid from here. Without a logged-in customer the screen offers the log-in.
 */
class McOrdersFragment : BaseFragment(R.layout.fragment_orders) {

    /**
     * Set in onViewCreated; it is used from onResume on.
     */
    lateinit var viewModel: McOrdersViewModel

    private val adapter = McOrdersAdapter()

    private val scrollListener = PagingScrollListener()

    /** Pull-to-refresh requests, turned into a reload of the list by RefreshOrdersAction. */
    private val refreshSubject = PublishSubject.create<Unit>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(McOrdersViewModel::class)
        with(recyclerView) {
            adapter = this@McOrdersFragment.adapter
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(scrollListener)
        }
        // The switch gets its stored state before the listener is attached, so restoring it does
        // not call setIncludePast.
        pastOrdersSwitch.isChecked = viewModel.includePast
        pastOrdersSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setIncludePast(isChecked) }
        refreshSpinner.setOnRefreshListener { refreshSubject.onNext(Unit) }
        // Both stay like this until isLogged answers in onResume: no log-in offer, and the spinner
        // running.
        loginLinearLayout.visibility = View.GONE
        refreshSpinner.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()

        // Whether anyone is logged in decides between the list and the log-in offer; the list is
        // (re)loaded on every resume, so an order paid or cancelled meanwhile shows its new state.
        viewModel.isLogged
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { logged -> showLogged(logged) }

        // The first view state, or an error, stops the spinner started in onViewCreated.
        viewModel.getViewState()
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(onError = ::onListError) { viewState ->
                refreshSpinner.isRefreshing = false
                adapter.updateItems(viewState.orders)
            }

        // concatMap runs one page request at a time; a scroll during a load waits for it to
        // finish.
        scrollListener.loadMore
            .concatMap { viewModel.nextPage() }
            .subscribe()
            .thenDispose()

        // RefreshOrdersAction is used as a flatMap function; its result is cast to the McResult
        // stream it emits.
        @Suppress("UNCHECKED_CAST")
        (refreshSubject.flatMap(RefreshOrdersAction(this)) as Observable<McResult<Unit>>)
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()

        // After an event, others within 400 ms are dropped, so a double tap neither opens an order
        // twice nor retries twice.
        adapter.getAdapterEvents()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .observeOn(AppScheduler.main)
            .subscribe(::onAdapterEvent)
            .thenDispose()

        // The view model leaves "try it" mode first (RxActionFunction); the log-in opens once that
        // succeeds.
        loginButton.throttleClicks()
            .flatMap(RxActionFunction<Unit, Observable<McResult<Unit>>>(this))
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { navigator.navigateToLogin() }
    }

    /**
     * Runs on every resume, so logging in or out elsewhere switches between the list and the
     * log-in offer.
     */
    private fun showLogged(logged: Boolean) {
        loginLinearLayout.isVisible = !logged
        refreshSpinner.isVisible = logged
        pastOrdersSwitch.isVisible = logged
        if (logged) {
            // The first call loads the first page; later calls refresh from the first page
            // (McOrdersViewModel.load).
            viewModel.load().subscribe().thenDispose()
        } else {
            // No load will follow, so nothing else would stop the spinner.
            refreshSpinner.isRefreshing = false
        }
    }

    private fun onAdapterEvent(event: McOrdersAdapter.Event) {
        when (event) {
            is McOrdersAdapter.Event.Selected ->
                findNavController().navigate(McOrdersFragmentDirections.actionOrdersToOrderDetails(event.orderId))
            is McOrdersAdapter.Event.RetryOrderPayed -> {
                // On error onListError stops the spinner.
                refreshSpinner.isRefreshing = true
                @Suppress("UNCHECKED_CAST")
                (RetryOrderPayedFunction(this, event)(Unit) as Observable<McResult<Unit>>)
                    .observeOn(AppScheduler.main)
                    .subscribeResultThenDispose(onError = ::onListError)
            }
            is McOrdersAdapter.Event.PayTsPay -> {
                refreshSpinner.isRefreshing = true
                // The spinner runs while the transaction is fetched and stops before the payment
                // screen opens.
                viewModel.getTsPayTransaction(event.orderId)
                    .observeOn(AppScheduler.main)
                    .subscribeResultThenDispose(onError = ::onListError) { transaction ->
                        refreshSpinner.isRefreshing = false
                        OrderDetailTsPayNavigation(this, transaction)()
                    }
            }
        }
    }

    /**
     * Every failure of the list's work goes through here, so the spinner never keeps running after
     * an error.
     */
    private fun onListError(t: Throwable) {
        refreshSpinner.isRefreshing = false
        onError(t)
    }
}
