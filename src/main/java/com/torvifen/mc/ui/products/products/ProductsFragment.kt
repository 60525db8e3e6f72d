package com.torvifen.mc.ui.products.products

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.mc.common.android.PagingScrollListener
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.android.synthetic.main.fragment_products.*
import unnamed.MultiListener
import unnamed.SwitchMapFunction
import unnamed.ViewBindingConsumer

/**
 * The products of a category, or the results of a search text (ProductsFragmentArgs), paged as
 * the list scrolls. A tap opens the product's detail (ViewBindingConsumer); the toolbar's search
 * opens the product search (MultiListener).
 */
class ProductsFragment : BaseFragment(R.layout.fragment_products) {

    /**
     * Set in onViewCreated. The observers in onResume read it, and reading it earlier throws.
     */
    lateinit var viewModel: ProductsViewModel

    /** Read from the arguments when present: both are optional. */
    private val args: ProductsFragmentArgs by lazy { ProductsFragmentArgs.fromBundle(arguments ?: Bundle()) }

    /**
     * Kept with the fragment rather than the view. A recreated view gets the products already
     * shown, which the spinner check in onViewCreated relies on.
     */
    private val adapter = ProductsAdapter()

    private val pagingScrollListener = PagingScrollListener()

    /** True while a page is loading: the paging scroll waits for it (MultiListener). */
    private val loading = AtomicBoolean(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(ProductsViewModel::class)
        // Only the first call per view model loads. A recreated view keeps the list and the pages
        // it loaded.
        viewModel.init(args.categoryId, args.query)

        // A search shows its text in the title; a category shows the plain title.
        toolbar.title = args.query?.let { getString(R.string.products_search_title, it) } ?: getString(R.string.products_title)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_products)
        toolbar.setOnMenuItemClickListener(MultiListener(this))

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(pagingScrollListener)
        refreshSpinner.setOnRefreshListener {
            // Only a failure is handled here. The reloaded list arrives through getProducts, whose
            // handler stops the spinner.
            viewModel.refresh().subscribe({}, ::onError).thenDispose()
        }

        // Shown until the first page arrives; a recreated view with products skips it.
        if (adapter.items.isEmpty()) refreshSpinner.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()

        // Both the result and the error reset loading. Otherwise a failed page would hold back
        // every later page.
        viewModel.getProducts()
            .observeOn(AppScheduler.main)
            .subscribeQueryThenDispose(
                onError = { t ->
                    stopLoading()
                    onError(t)
                }
            ) { products ->
                stopLoading()
                adapter.updateItems(products)
            }

        adapter.getAdapterEvents()
            .observeOn(AppScheduler.main)
            .subscribe(ViewBindingConsumer(this))
            .thenDispose()

        // The cast only adapts the declared type. Because loading is set before the request,
        // further scroll events wait until stopLoading clears it, and concatMap runs the requests
        // one at a time, in order.
        @Suppress("UNCHECKED_CAST")
        pagingScrollListener.loadMore
            .filter(MultiListener(loading))
            .doOnNext { loading.set(true) }
            .concatMap(SwitchMapFunction(this) as Function<Unit, Observable<Unit>>)
            .subscribe({}, ::onError)
            .thenDispose()
    }

    private fun stopLoading() {
        loading.set(false)
        // The view may be gone when a result arrives, so the spinner is reached with a null check.
        refreshSpinner?.isRefreshing = false
    }
}
