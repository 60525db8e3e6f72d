/*
 * Lists the customer's prepaid accounts. onViewCreated wires the list and pull-to-refresh to
 * PrepaidAccountsViewModel, and onResume subscribes to the accounts and to tap events. A pull
 * calls refresh, and the reloaded list arrives through the accounts subscription made in onResume,
 * which also turns the spinner off. Taps pass through throttleFirst(400 ms): taps at 0, 150 and
 * 450 ms let through only those at 0 and 450.
 */
package com.torvifen.fidelity.ui.credit.prepaidAccounts

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.fidelity.R
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.base.BaseFragment
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_prepaid_accounts.*
import unnamed.ViewBindingConsumer

/**
 * The customer's prepaid (credit) accounts with their balances, opened from the other menu; a tap
 * opens the account's transactions.
 */
class PrepaidAccountsFragment : BaseFragment(R.layout.fragment_prepaid_accounts) {

    private lateinit var viewModel: PrepaidAccountsViewModel
    /**
     * The adapter is created with the fragment, not the view, so it outlives a recreated view and
     * is attached again in onViewCreated.
     */
    private val adapter = PrepaidAccountsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(PrepaidAccountsViewModel::class)

        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        refreshSpinner.setOnRefreshListener { viewModel.refresh() }
    }

    override fun onResume() {
        super.onResume()

        // Reloaded on each resume, so a balance changed meanwhile shows on coming back.
        refreshSpinner.isRefreshing = true
        // Both a result and an error clear the spinner, so a failed load does not leave it
        // spinning.
        viewModel.getPrepaidAccounts()
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(
                onError = { t ->
                    refreshSpinner.isRefreshing = false
                    onError(t)
                }
            ) { accounts ->
                refreshSpinner.isRefreshing = false
                adapter.updateItems(accounts)
            }

        // ViewBindingConsumer opens the tapped account's transactions.
        adapter.getAdapterEvents()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .observeOn(AppScheduler.main)
            .subscribe(ViewBindingConsumer(this))
            .thenDispose()
    }
}
