package com.torvifen.fidelity.ui.credit.prepaidAccounts

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.model.fi.FiPrepaidTransaction
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.repository.fi.FiCreditRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The customer's prepaid accounts (PrepaidAccountsFragment), and one account with its transactions
 * (PrepaidAccountTransactionsFragment, after [init]). Accounts load on each subscription and again
 * on [refresh], so balances are fresh whenever they show; the transactions are a paged query whose
 * filter is the account's id.
 */
class PrepaidAccountsViewModel @Inject constructor(private val repository: FiCreditRepository) : BaseViewModel() {

    private companion object {
        /**
         * The number of transactions asked for in each page request.
         */
        const val PAGE_SIZE = 20
    }

    /**
     * A PublishSubject: a refresh sent while nobody subscribes is lost, and a later subscriber
     * loads anyway through startWith.
     */
    private val refreshSubject = PublishSubject.create<Unit>()
    private var prepaidAccountId: Long? = null

    /** Newest first; an empty page while no account is set. */
    private val transactionsQuery = QuerySubject<FiPrepaidTransaction, Long>(PAGE_SIZE, null) { offset, limit, accountId ->
        if (accountId == null) Observable.just(Page(emptyList<FiPrepaidTransaction>()).toMcSuccess())
        else repository.getTransactions(accountId, offset, limit)
    }

    // region Accounts

    fun getPrepaidAccounts(): Observable<McResult<List<FiPrepaidAccount>>> = refreshSubject
        .startWith(Unit)
        .switchMap { repository.getPrepaidAccounts().subscribeOn(AppScheduler.io) }

    /** Reloads the accounts, or the account, for their subscribers. */
    fun refresh() {
        // This reaches both getPrepaidAccounts and getPrepaidAccount, whichever are subscribed.
        refreshSubject.onNext(Unit)
    }

    // endregion

    // region One account's transactions

    /**
     * Sets the account whose balance and transactions [getPrepaidAccount] and [getTransactions]
     * give; must be called before them. Setting the same account again keeps its loaded pages.
     */
    fun init(prepaidAccountId: Long) {
        // The same account again: the filter is not reset, so the pages already loaded stay.
        if (this.prepaidAccountId == prepaidAccountId) return
        this.prepaidAccountId = prepaidAccountId
        // Changing the filter restarts the query on the new account's first page.
        transactionsQuery.filter(prepaidAccountId).subscribe().thenDispose()
    }

    /** Empty until [init] has set the account. */
    fun getPrepaidAccount(): Observable<McResult<FiPrepaidAccount>> {
        // Before init this completes with no items at all, rather than failing.
        val accountId = prepaidAccountId ?: return Observable.empty()
        return refreshSubject
            .startWith(Unit)
            .switchMap { repository.getPrepaidAccount(accountId).subscribeOn(AppScheduler.io) }
    }

    fun getTransactions(): Observable<McQueryResult<FiPrepaidTransaction>> = transactionsQuery.records()

    fun loadMoreTransactions(): Observable<Unit> = transactionsQuery.nextPage()

    /** Reloads the transactions from the first page. */
    fun refreshTransactions(): Observable<Unit> = transactionsQuery.refresh()

    // endregion

    override fun onCleared() {
        // The query is cleared after the base class has cleared its own state.
        super.onCleared()
        transactionsQuery.onCleared()
    }
}
