// Stand-in for RxBinding 2's appcompat-v7 module (com.jakewharton.rxbinding2:rxbinding-appcompat-v7):
// Maven Central serves it only built against the pre-AndroidX support library's SearchView, which
// this AndroidX app doesn't have. Same package and members the app calls, bound to AndroidX's
// androidx.appcompat.widget.SearchView.
package com.jakewharton.rxbinding2.support.v7.widget

import android.os.Looper
import androidx.appcompat.widget.SearchView
import io.reactivex.Observable
import io.reactivex.android.MainThreadDisposable

/**
 * Returns plain Observables, not RxBinding's InitialValueObservable, so skipInitialValue() isn't
 * there; skip(1) drops the current text.
 */
object RxSearchView {

    /**
     * The query text changes and submissions of [view]. Like RxBinding, it emits the current text
     * at once on subscription, must be subscribed on the main thread, and holds the view's query
     * listener until disposed.
     */
    @JvmStatic
    fun queryTextChangeEvents(view: SearchView): Observable<SearchViewQueryTextEvent> =
        Observable.create<SearchViewQueryTextEvent> { emitter ->
            if (Looper.myLooper() != Looper.getMainLooper()) {
                emitter.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
                return@create
            }
            view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    if (!emitter.isDisposed) emitter.onNext(SearchViewQueryTextEvent.create(view, newText, false))
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    if (!emitter.isDisposed) emitter.onNext(SearchViewQueryTextEvent.create(view, query, true))
                    return true
                }
            })
            emitter.setDisposable(object : MainThreadDisposable() {
                override fun onDispose() {
                    view.setOnQueryTextListener(null)
                }
            })
            emitter.onNext(SearchViewQueryTextEvent.create(view, view.query, false))
        }

    /**
     * The query texts of [view], the current one first.
     */
    @JvmStatic
    fun queryTextChanges(view: SearchView): Observable<CharSequence> =
        queryTextChangeEvents(view).map { it.queryText() }
}
