package com.torvifen.fidelity.ui.news

import com.torvifen.mc.model.fi.FiSalesPoint

/**
 * What the news filter dialog shows: the sales points the news can be limited to, each checked
 * when the news are limited to it. No sales point checked ([allSelected]) means the news of every
 * sales point.
 */
data class NewsFilterViewState(
    val salesPoints: List<SalesPoint>,
    val selectedIds: List<Long>
) {

    /**
     * One row of the dialog; [id] is the sales point's idSalesPoint, the value the filter keeps.
     */
    data class SalesPoint(
        val id: Long,
        val name: String,
        val city: String,
        val selected: Boolean
    )

    /**
     * Empty means every sales point, not none.
     */
    val allSelected: Boolean get() = selectedIds.isEmpty()

    /**
     * The same sales points, checked after [ids].
     */
    fun withSelected(ids: List<Long>): NewsFilterViewState = NewsFilterViewState(
        salesPoints.map { it.copy(selected = it.id in ids) },
        ids
    )

    companion object {
        // Ids with no matching sales point stay in selectedIds and still count in the toolbar
        // title.
        fun create(salesPoints: List<FiSalesPoint>, selectedIds: List<Long>): NewsFilterViewState =
            NewsFilterViewState(
                salesPoints.map { SalesPoint(it.idSalesPoint, it.name, it.city, it.idSalesPoint in selectedIds) },
                selectedIds
            )
    }
}
