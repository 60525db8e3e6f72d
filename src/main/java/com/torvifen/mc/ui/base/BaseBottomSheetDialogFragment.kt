package com.torvifen.mc.ui.base

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvifen.mc.common.android.ViewModelFactory
import com.torvifen.mc.common.rxjava2.subscribeMcResult
import com.torvifen.mc.common.rxjava2.subscribeMcViewState
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Base of the bottom sheet dialogs: gets its [viewModelFactory] injected when attached and offers,
 * like [BaseFragment], view models and subscriptions that end at the next onPause.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Filled in onAttach, so usable from onAttach onward.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Cleared rather than disposed at each pause, so it accepts new subscriptions on the next
     * resume.
     */
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, as dagger.android requires, so the factory is set before
        // anything the super call starts.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Gets a [ViewModel] scoped to this dialog.
     */
    fun <V : ViewModel> getViewModel(modelClass: KClass<V>): V {
        // The provider gives back the same instance while this dialog lives, so calls on each
        // resume share its state.
        return ViewModelProvider(this, viewModelFactory).get(modelClass.java)
    }

    /**
     * Passes the [Throwable] to [onMcError] of the hosting [BaseActivity].
     */
    open fun onError(t: Throwable): Unit = (activity as? BaseActivity)?.onMcError(t).let { }

    override fun onPause() {
        // Cleared before the super call, so nothing reaches the dialog's views past this point.
        disposables.clear()
        super.onPause()
    }

    /**
     * Ties the subscription to the dialog's pause.
     */
    fun Disposable.thenDispose() {
        // The composite is only cleared, never disposed, so adding always keeps the subscription
        // alive until the next pause.
        disposables.add(this)
    }

    /**
     * Subscribes until the next onPause; errors go to [onError].
     */
    fun <T : Any> Observable<McViewStateResult<T>>.subscribeViewStateThenDispose(
        onError: (t: Throwable) -> Unit = this@BaseBottomSheetDialogFragment::onError,
        onSuccess: (T) -> Unit = {}
    ) = subscribeMcViewState(onError, onSuccess).thenDispose()

    /**
     * Subscribes until the next onPause; errors go to [onError].
     */
    fun <T : Any> Observable<McResult<T>>.subscribeResultThenDispose(
        onError: (t: Throwable) -> Unit = this@BaseBottomSheetDialogFragment::onError,
        onSuccess: (T) -> Unit = {}
    ) = subscribeMcResult(onError, onSuccess).thenDispose()
}
