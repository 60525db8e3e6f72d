/*
 * Feeds the shared news list screen from the view model's full list, and asks the view model for
 * that list's next page.
 */
package com.torvifen.fidelity.ui.news.list

import com.torvifen.mc.model.mc.News
import com.torvifen.mc.model.result.McQueryResult
import io.reactivex.Observable

class NewsListAllFragment : NewListFragment() {
    override fun getRecords(): Observable<McQueryResult<News>> {
        return viewModel.getAll()
    }

    override fun loadMore(): Observable<Unit> {
        return viewModel.loadMoreAll()
    }
}
