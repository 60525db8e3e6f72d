package com.torvifen.mc.ui.products.categories

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.mc.common.android.PagingScrollListener
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.android.synthetic.main.fragment_categories.*
import unnamed.MultiListener2
import unnamed.PhoneClickListener
import unnamed.ViewModelFunction
import unnamed.ViewUpdateConsumer

/**
 * The catalogue: the categories of the sales point bought from, paged as the list scrolls, with
 * that sales point on top (a tap opens ChangeSalesPointDialog). A tap on a category opens its
 * products (ViewUpdateConsumer); the toolbar's search opens the product search.
 */
class CategoriesFragment : BaseFragment(R.layout.fragment_categories) {

    /**
     * Set in onViewCreated; reading it before then throws.
     */
    lateinit var viewModel: CategoriesViewModel

    private val adapter = CategoriesAdapter()

    /**
     * Kept with the fragment across view recreation. Its loadMore is subscribed anew on each
     * resume.
     */
    private val pagingScrollListener = PagingScrollListener()

    /** True while a page is loading: the paging scroll waits for it (MultiListener2). */
    private val loading = AtomicBoolean(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(CategoriesViewModel::class)

        toolbar.inflateMenu(R.menu.menu_products)
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.search) {
                // Returning true consumes the click. Other menu items are not handled here.
                navigator.goTo(Screen.McScreen.ProductsScreen.Search)
                true
            } else false
        }
        salesPointLayout.setOnClickListener(PhoneClickListener(this))

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(pagingScrollListener)
        refreshSpinner.setOnRefreshListener(MultiListener2(this))

        // Shown until the first page arrives; a recreated view with categories skips it.
        if (adapter.items.isEmpty()) refreshSpinner.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()

        // Both the categories and an error call stopLoading. After a failure the spinner therefore
        // stops, and scrolling can ask for a page again.
        viewModel.getCategories()
            .observeOn(AppScheduler.main)
            .subscribeQueryThenDispose(
                onError = { t ->
                    stopLoading()
                    onError(t)
                }
            ) { categories ->
                stopLoading()
                // The adapter lives as long as the fragment, which is why a recreated view can
                // find categories already there.
                adapter.updateItems(categories)
            }

        viewModel.getSalesPoint()
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { salesPoint ->
                salesPointTextView.text = salesPoint.value
                    ?.let { getString(R.string.categories_sales_point, getString(R.string.change_sales_point_item, it.name, it.city)) }
                    ?: getString(R.string.categories_sales_point_none)
            }

        adapter.getAdapterEvents()
            .observeOn(AppScheduler.main)
            .subscribe(ViewUpdateConsumer(this))
            .thenDispose()

        // loading turns true before the page is asked for and turns false only in stopLoading. An
        // error ends this subscription until the next resume.
        @Suppress("UNCHECKED_CAST")
        pagingScrollListener.loadMore
            .filter(MultiListener2(loading))
            .doOnNext { loading.set(true) }
            .concatMap(ViewModelFunction(this) as Function<Unit, Observable<Unit>>)
            .subscribe({}, ::onError)
            .thenDispose()
    }

    /**
     * Reloads the categories from the first page (pull to refresh).
     */
    fun refresh() {
        // Shown at once. stopLoading hides it when the reloaded categories or an error arrive.
        refreshSpinner.isRefreshing = true
        viewModel.refresh().subscribe({}, ::onError).thenDispose()
    }

    private fun stopLoading() {
        loading.set(false)
        // The ?. skips the spinner when the fragment has no view.
        refreshSpinner?.isRefreshing = false
    }
}
