/*
 * Shows one news item for its communicationId: onViewCreated takes the view model, hands it the id
 * from the navigation arguments and wires the back arrow, pull-to-refresh and link taps. Each
 * resume then shows the spinner, subscribes to the item and binds it, or reports the error,
 * stopping the spinner in both cases.
 */
package com.torvifen.fidelity.ui.news.detail

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.torvifen.fidelity.R
import com.torvifen.mc.common.fromHtml
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_news_detail.*
import unnamed.BackClickListener3
import unnamed.MultiListener2

/**
 * A news item: image, title, whether it is over, and its HTML text; pull to reload it.
 * BottomNewsDetailFragment and OtherNewsDetailFragment are the same screen in the bottom
 * navigation's news graph and in the other menu's graph.
 */
abstract class NewsDetailFragment : BaseFragment(R.layout.fragment_news_detail) {

    lateinit var viewModel: NewsDetailViewModel
    private val navArgs: NewsDetailFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(NewsDetailViewModel::class)
        // The id comes from the graph's communicationId argument, which MainFragment fills from
        // the NewsDetail screen; init runs before onResume asks for the news.
        viewModel.init(navArgs.communicationId)

        toolbar.setNavigationOnClickListener(BackClickListener3(this))
        refreshSpinner.setOnRefreshListener(MultiListener2(this))
        // Lets taps on links in the HTML text open them.
        textTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()
        refreshSpinner.isRefreshing = true
        viewModel.getNews()
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(
                onError = { t ->
                    refreshSpinner.isRefreshing = false
                    onError(t)
                }
            ) { news ->
                refreshSpinner.isRefreshing = false
                bind(news)
            }
    }

    private fun bind(news: News) {
        // The image view is shown only when the item has an image URL.
        placeholderImageView.isVisible = news.image != null
        placeholderImageView.loadUrl(news.image)
        overTextView.isVisible = news.isOver
        titleTextView.text = news.title
        textTextView.text = news.text.fromHtml()
    }
}
