package com.torvifen.mc.ui.base

import android.content.Context
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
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
 * Base of the dialogs: gets its [viewModelFactory] injected when attached and offers, like
 * [BaseFragment], view models and subscriptions that end at the next onPause.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    /**
     * Filled in onAttach, so usable from onAttach onward.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, as dagger.android requires, so the factory is set before
        // anything the super call starts.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Gets a [ViewModel] scoped to the navigation graph [graphId], shared with the other
     * destinations of that graph; the graph must be on the current back stack.
     */
    fun <V : ViewModel> getNavigationHostViewModel(@IdRes graphId: Int, modelClass: KClass<V>): V {
        // getViewModelStoreOwner throws IllegalArgumentException when graphId is not on the back
        // stack.
        val backStackEntry = NavHostFragment.findNavController(this).getViewModelStoreOwner(graphId)
        // Every destination asking with the same graph and class gets the same instance until the
        // graph leaves the back stack.
        return ViewModelProvider(backStackEntry, viewModelFactory).get(modelClass.java)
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
     * Subscribes [observable] until the next onPause; errors go to [onError].
     */
    fun <T : Any> subscribeViewStateThenDispose(
        observable: Observable<McViewStateResult<T>>,
        onError: (t: Throwable) -> Unit = this::onError,
        onNext: (T) -> Unit = {}
    ) = observable.subscribeMcViewState(onError, onNext).thenDispose()

    /**
     * Subscribes [observable] until the next onPause; errors go to [onError].
     */
    fun <T : Any> subscribeResultThenDispose(
        observable: Observable<McResult<T>>,
        onError: (t: Throwable) -> Unit = this::onError,
        onNext: (T) -> Unit = {}
    ) = observable.subscribeMcResult(onError, onNext).thenDispose()
}
