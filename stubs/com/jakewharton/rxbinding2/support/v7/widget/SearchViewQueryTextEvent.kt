// Stand-in for RxBinding 2's appcompat-v7 module (com.jakewharton.rxbinding2:rxbinding-appcompat-v7):
// Maven Central serves it only built against the pre-AndroidX support library's SearchView, which
// this AndroidX app doesn't have. Same package and members the app calls, bound to AndroidX's
// androidx.appcompat.widget.SearchView.
package com.jakewharton.rxbinding2.support.v7.widget

import androidx.appcompat.widget.SearchView

/**
 * A change of the query text of [view]: the text, and whether it was submitted.
 */
class SearchViewQueryTextEvent private constructor(
    private val view: SearchView,
    private val queryText: CharSequence,
    private val submitted: Boolean
) {

    fun view(): SearchView = view

    fun queryText(): CharSequence = queryText

    fun isSubmitted(): Boolean = submitted

    /**
     * No equals or hashCode: events compare by identity, unlike RxBinding's.
     */
    override fun toString(): String = "SearchViewQueryTextEvent{queryText=$queryText, submitted=$submitted}"

    companion object {
        @JvmStatic
        fun create(view: SearchView, queryText: CharSequence, submitted: Boolean): SearchViewQueryTextEvent =
            SearchViewQueryTextEvent(view, queryText, submitted)
    }
}
