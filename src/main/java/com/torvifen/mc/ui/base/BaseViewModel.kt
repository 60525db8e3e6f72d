package com.torvifen.mc.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the screens' view models: subscriptions made through [thenDispose] last as long as the
 * view model and are disposed in [onCleared].
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Lives as long as the view model, unlike the fragments' composites, which are cleared at each
     * pause.
     */
    private val disposables = CompositeDisposable()

    /**
     * Ties the subscription to the view model's life.
     */
    fun Disposable.thenDispose() {
        disposables.add(this)
    }

    override fun onCleared() {
        // Disposed rather than cleared: the view model is finished, and anything added later is
        // disposed at once.
        disposables.dispose()
        super.onCleared()
    }
}
