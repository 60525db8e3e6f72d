package com.torvifen.mc.ui.products.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_search_products.*
import unnamed.GoToProductsAction
import unnamed.PhoneClickListener
import unnamed.RxActionFunction
import unnamed.SearchQueryNavigator

/**
 * The product search: a search field and the texts searched before. Submitting a text, or tapping
 * one searched before, opens the products matching it (GoToProductsAction); a row's delete button
 * forgets that text.
 */
class SearchProductsFragment : BaseFragment(R.layout.fragment_search_products) {

    lateinit var viewModel: SearchProductsViewModel

    private val adapter = SearchProductsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(SearchProductsViewModel::class)

        toolbar.setNavigationOnClickListener(PhoneClickListener(this))
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // The field stays expanded, so it can take focus and the keyboard as soon as the screen
        // opens.
        searchView.setIconifiedByDefault(false)
        searchView.queryHint = getString(R.string.search_products_hint)
        searchView.requestFocus()
    }

    override fun onResume() {
        super.onResume()

        // Subscribed on every resume. The history arrives again after a delete, which removes the
        // forgotten row.
        viewModel.getSearches()
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { searches -> adapter.updateItems(searches) }

        // concatMap handles taps and deletes one at a time, in the order they came. The results
        // are observed on the main thread.
        adapter.getAdapterEvents()
            .concatMap(RxActionFunction<SearchProductsAdapter.Event, Observable<McResult<Unit>>>(this))
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()

        // Only a submitted, non-blank text opens the products; typing alone does nothing.
        RxSearchView.queryTextChangeEvents(searchView)
            .filter { event -> event.isSubmitted() && event.queryText().isNotBlank() }
            .subscribe { event: SearchViewQueryTextEvent -> SearchQueryNavigator(this, event).invoke(Unit) }
            .thenDispose()
    }

    /**
     * Opens the products matching [text] (searched in every category) and hides the keyboard.
     */
    fun navigateToProductsFragment(text: String) {
        // The text is trimmed, so surrounding spaces never reach the products search.
        fromCallableResult(AppScheduler.main, GoToProductsAction(this, text.trim()))
            .subscribeResultThenDispose()
    }
}
