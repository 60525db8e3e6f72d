package com.torvifen.mc.ui.productDetail.option

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.productDetail.ProductDetailViewModel
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_options.*
import unnamed.ItemClickListener
import unnamed.PhoneClickListener
import unnamed.RxActionFunction

/**
 * The options of the product shown by the product detail (its view model, shared through the
 * productDetailNavigation graph): values to add, to remove or to choose, grouped by type. A tap
 * toggles a value; the toolbar's search filters the values by text (RxActionFunction).
 */
class OptionsFragment : BaseFragment(R.layout.fragment_options) {

    /**
     * Set in onViewCreated; reading it before then throws.
     */
    lateinit var viewModel: ProductDetailViewModel

    private val adapter = OptionValuesAdapter()

    private lateinit var searchView: SearchView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The product detail's own view model, so a toggle here changes the state the product
        // detail holds.
        viewModel = getNavigationHostViewModel(R.id.productDetailNavigation, ProductDetailViewModel::class)

        toolbar.setNavigationOnClickListener(PhoneClickListener(this))
        toolbar.inflateMenu(R.menu.menu_options)
        // Needs the menu inflated just above. The search item's action view is a SearchView.
        searchView = toolbar.menu.findItem(R.id.optionsSearch).actionView as SearchView
        searchView.queryHint = getString(R.string.options_search_hint)
        // The close button empties and closes the search (ItemClickListener), showing every value.
        searchView.findViewById<View>(R.id.search_close_btn)?.setOnClickListener(ItemClickListener(this, searchView))

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        doneButton.setOnClickListener(PhoneClickListener(this))
    }

    override fun onResume() {
        super.onResume()

        // Subscribed again on every resume. It takes the filtered rows, so the list shows only the
        // values that match the search.
        viewModel.getViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose { viewState -> adapter.updateItems(viewState.filteredOptionsViewState.rows) }

        // Taps that come before there is a view state are dropped. concatMap applies the toggles
        // in tap order, each one after the previous update completes.
        adapter.getAdapterEvents()
            .filter { viewModel.viewState != null }
            .concatMap { optionValueId -> viewModel.updateViewState { it.toggleOptionValue(optionValueId) } }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()

        // The current text comes first, so a filter left from before is reset to the field's.
        RxSearchView.queryTextChangeEvents(searchView)
            .filter { viewModel.viewState != null }
            .concatMap(RxActionFunction<SearchViewQueryTextEvent, Observable<McResult<Unit>>>(this))
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()
    }
}
