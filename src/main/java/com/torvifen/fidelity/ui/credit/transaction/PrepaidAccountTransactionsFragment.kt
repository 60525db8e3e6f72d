/*
 * Shows one prepaid account and its transactions. onViewCreated points PrepaidAccountsViewModel at
 * the id from the navigation arguments and wires the list. onResume subscribes to the account, the
 * transaction pages, the scroll listener's load-more signal and pull-to-refresh. Once the
 * account's currency is known, it is passed to the adapter so amounts are formatted in it.
 */
package com.torvifen.fidelity.ui.credit.transaction

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsViewModel
import com.torvifen.mc.common.android.PagingScrollListener
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_prepaid_account_transactions.*
import unnamed.PhoneClickListener

/**
 * A prepaid account: its name and balance, and its transactions, newest first, a page more as the
 * list scrolls to its end; pull to reload both. Its view model is the accounts' one
 * (PrepaidAccountsViewModel), set on this account.
 */
class PrepaidAccountTransactionsFragment : BaseFragment(R.layout.fragment_prepaid_account_transactions) {

    private lateinit var viewModel: PrepaidAccountsViewModel
    private val navArgs: PrepaidAccountTransactionsFragmentArgs by navArgs()
    private val adapter = PrepaidTransactionsAdapter()
    private val scrollListener = PagingScrollListener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(PrepaidAccountsViewModel::class)
        // This runs before onResume, so getPrepaidAccount there never falls back to its empty
        // result; passing the same id again keeps the pages already loaded.
        viewModel.init(navArgs.prepaidAccountId)

        toolbar.setNavigationOnClickListener(PhoneClickListener(this))
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The listener's loadMore stream is consumed only from onResume on, where each signal
        // fetches the next page.
        recyclerView.addOnScrollListener(scrollListener)
        // Stays visible until the first page arrives.
        refreshSpinner.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()

        viewModel.getPrepaidAccount()
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { account ->
                toolbar.title = account.name
                balanceTextView.text = account.balance.toPriceString(account.currency)
                // The adapter redraws its rows only when this currency differs from the one it
                // already holds.
                adapter.currency = account.currency
            }

        viewModel.getTransactions()
            .observeOn(AppScheduler.main)
            .subscribeQueryThenDispose(
                onError = { t ->
                    refreshSpinner.isRefreshing = false
                    onError(t)
                }
            ) { transactions ->
                refreshSpinner.isRefreshing = false
                adapter.updateItems(transactions)
            }

        // concatMap: one page at a time, in order.
        scrollListener.loadMore
            .concatMap { viewModel.loadMoreTransactions() }
            .subscribe()
            .thenDispose()

        // A pull reloads the account through refresh and restarts the transactions from their
        // first page; the spinner goes off when getTransactions next emits or fails.
        refreshSpinner.setOnRefreshListener {
            viewModel.refresh()
            viewModel.refreshTransactions().subscribe().thenDispose()
        }
    }
}
