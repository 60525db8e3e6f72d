/*
 * Shows one paged list of News inside a parent screen that owns a shared NewsViewModel, and leaves
 * to subclasses only which list to read and how to fetch its next page. onViewCreated must run
 * before onResume, because it assigns viewModel and wires the RecyclerView to the adapter and the
 * scroll listener. Each onResume then subscribes to the records, to load-more requests and to item
 * clicks, and sends a selected item back to the view model.
 */
package com.torvifen.fidelity.ui.news.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.news.NewsViewModel
import com.torvifen.mc.common.android.PagingScrollListener
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_news_list.*
import unnamed.MultiListener

abstract class NewListFragment : BaseFragment(R.layout.fragment_news_list) {

    lateinit var viewModel: NewsViewModel
    val adapter = NewsAdapter()
    val scrollListener = PagingScrollListener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getParentViewModel(NewsViewModel::class)
        with(recyclerView) {
            // Qualified because inside with(recyclerView) a bare adapter names the RecyclerView's
            // own property.
            adapter = this@NewListFragment.adapter
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(scrollListener)
        }
        // The spinner stays on until the first result arrives in onResume.
        refreshSpinner.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()

        getRecords()
            .subscribeOn(AppScheduler.io)
            .observeOn(AppScheduler.main)
            .subscribeQueryThenDispose { items ->
                refreshSpinner.isRefreshing = false
                adapter.updateItems(items)
            }

        scrollListener.loadMore
            .concatMap { loadMore() }
            .subscribeOn(AppScheduler.single)
            .subscribe()
            .thenDispose()

        // Pull-to-refresh reloads the lists from their first page.
        refreshSpinner.setOnRefreshListener(MultiListener(this))

        adapter.getAdapterEvents()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .subscribe { item ->
                viewModel.setNewsSelected(item)
            }.thenDispose()

    }

    abstract fun getRecords(): Observable<McQueryResult<News>>
    abstract fun loadMore(): Observable<Unit>
}
