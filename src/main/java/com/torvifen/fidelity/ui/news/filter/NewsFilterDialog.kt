package com.torvifen.fidelity.ui.news.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.news.NewsFilterViewState
import com.torvifen.fidelity.ui.news.NewsViewModel
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseBottomSheetDialogFragment
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.dialog_news_filter.*
import unnamed.SwitchMapFunction
import unnamed.ViewModelFunction

/**
 * The news filter: the sales points the news can be limited to, each checked when it is in the
 * filter, and "all sales points" to clear it. Shown by the news screen on its child fragment
 * manager, whose [NewsViewModel] it shares, so each change reloads the lists behind it.
 */
class NewsFilterDialog : BaseBottomSheetDialogFragment() {

    /**
     * Set in onViewCreated; it is not ready before the view exists.
     */
    lateinit var viewModel: NewsViewModel
    /**
     * Created with the dialog and kept across view recreations.
     */
    private val adapter = NewsFilterAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_news_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment, so this is the news screen's own instance.
        // requireParentFragment throws if the sheet is shown outside a fragment.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(NewsViewModel::class.java)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * The unnamed functions are cast to the element types of their streams; these casts are
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResume() {
        super.onResume()

        // Subscribed again on each resume. The check boxes only mirror this state: a tap changes
        // the filter, and the new state that follows checks them.
        viewModel.getFilterViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose { state ->
                allCheckBox.isChecked = state.allSelected
                adapter.updateItems(state.salesPoints)
            }

        // concatMap: each tap is saved before the next one is read against the filter.
        adapter.getAdapterEvents()
            .concatMap(SwitchMapFunction(this) as Function<NewsFilterViewState.SalesPoint, ObservableSource<McResult<Unit>>>)
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()

        // Clicks on the "all" row. concatMap, as for the rows, runs one request at a time, in tap
        // order.
        allLayout.throttleClicks()
            .concatMap(ViewModelFunction(this) as Function<Unit, ObservableSource<McResult<Unit>>>)
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()
    }
}
