package com.torvifen.mc.common.android

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks for the next page when a downward scroll brings the end of a LinearLayoutManager list into
 * view. It asks once per list shown: further scrolling waits until the adapter's list changes (the
 * page arrived, or a refresh or filter replaced the list, even with one as long).
 */
class PagingScrollListener : RecyclerView.OnScrollListener() {

    private companion object {
        // How many items before the last one the next page is asked for.
        const val THRESHOLD = 3
    }

    private val loadMoreSubject = PublishSubject.create<Unit>()

    /**
     * Item count at the last request. -1 means nothing has been asked for the list shown, so the
     * next scroll near the end asks.
     */
    private var requestedAtCount = -1

    private var observedAdapter: RecyclerView.Adapter<*>? = null

    private val listChanged = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            requestedAtCount = -1
        }

        // Every kind of change counts as a new list, so even a change in place allows the next
        // request.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
    }

    val loadMore: Observable<Unit> = loadMoreSubject.hide()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls count. A layout pass reports dy 0 and asks for nothing.
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // The listener isn't told when an adapter is set, so it registers on the first scroll that
        // meets each new adapter.
        recyclerView.adapter?.takeIf { it !== observedAdapter }?.let {
            it.registerAdapterDataObserver(listChanged)
            observedAdapter = it
        }
        val itemCount = layoutManager.itemCount
        if (itemCount > 0 && itemCount != requestedAtCount &&
                layoutManager.findLastVisibleItemPosition() >= itemCount - 1 - THRESHOLD) {
            requestedAtCount = itemCount
            loadMoreSubject.onNext(Unit)
        }
    }
}
