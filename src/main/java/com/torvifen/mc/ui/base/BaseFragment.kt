package com.torvifen.mc.ui.base

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.torvifen.mc.common.android.ViewModelFactory
import com.torvifen.mc.common.android.getInputMethodManager
import com.torvifen.mc.common.rxjava2.subscribeMcQuery
import com.torvifen.mc.common.rxjava2.subscribeMcResult
import com.torvifen.mc.common.rxjava2.subscribeMcViewState
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.navigator.INavigator
import dagger.android.support.DaggerFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Offers capability to easily create [ViewModel] instances and inject dependencies
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : DaggerFragment(contentLayoutId) {

    /**
     * Filled by Dagger in DaggerFragment.onAttach, so it is usable from onAttach onward but not in
     * the constructor or field initializers.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: INavigator

    /**
     * Holds every subscription made through thenDispose; it is cleared, not disposed, so it
     * accepts new subscriptions after the fragment resumes.
     */
    private val disposables = CompositeDisposable()

    /**
     * Gets a [ViewModel] scoped to the given navigation graph
     * @param graphId
     * nonzero resource ID of the navigation graph to get from associated NavController
     * @param modelClass the class of the [ViewModel]
     * @return a [ViewModel] scoped to the given navigation graph
     */
    fun <V : ViewModel> getNavigationHostViewModel(
        @IdRes graphId: Int,
        modelClass: KClass<V>
    ): V {
        // Throws IllegalArgumentException if graphId is not a graph on the current back stack, so
        // call this only while that graph is active.
        val backStackEntry = findNavController().getViewModelStoreOwner(graphId)
        // Every fragment inside the same graph gets the same instance until the graph is popped,
        // which is how destinations share state.
        return ViewModelProvider(backStackEntry, viewModelFactory).get(modelClass.java)
    }

    /**
     * Gets a [ViewModel] scoped to the parent of this fragment
     * @param modelClass the class of the [ViewModel]
     * @return
     * - a [ViewModel] scoped to the parent of this fragment
     * - a [ViewModel] scoped to the fragment itself if has no parent
     */
    fun <V : ViewModel> getParentViewModel(modelClass: KClass<V>): V {
        // With no parent fragment the ViewModel falls back to this fragment's own store, so it is
        // shared with nothing.
        val parent = parentFragment ?: this
        return ViewModelProvider(parent, viewModelFactory).get(modelClass.java)
    }

    /**
     * Gets a [ViewModel] scoped to the fragment itself
     * @param modelClass the class of the [ViewModel]
     * @return a [ViewModel] scoped to the fragment itself
     */
    fun <V : ViewModel> getViewModel(modelClass: KClass<V>): V {
        return ViewModelProvider(this, viewModelFactory).get(modelClass.java)
    }

    /**
     * Hides keyboard
     */
    fun hideKeyboard() {
        // Does nothing when the fragment is detached or no view has focus, since there is no
        // window token to hide from.
        activity?.currentFocus?.let { v ->
            activity?.getInputMethodManager()?.let {
                it.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }

    /**
     * Passes the [Throwable] to [onMcError] of the hosting [BaseActivity]
     * @param t the [Throwable] to handle
     */
    open fun onError(t: Throwable): Unit = (activity as? BaseActivity)?.onMcError(t).let { }

    /**
     * Clearing before super.onPause stops all subscriptions whenever the fragment leaves the
     * foreground, so subscriptions made in onCreate or onViewCreated do not come back on resume;
     * subscribe in onResume to get results again after a pause.
     */
    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    /**
     * Displays a snack bar in the fragment's coordinator layout
     * @param message the message to be shown
     * @param action an optional title for the action button
     * @param listener an optional [View.OnClickListener] for the action button
     */
    fun showSnackBar(
        message: String,
        action: String? = null,
        listener: View.OnClickListener? = null
    ) {
        // Shows nothing when the view is gone, the layout has no baseCoordinatorLayout, or the
        // host is not a BaseActivity.
        view
            ?.findViewById<CoordinatorLayout?>(R.id.baseCoordinatorLayout)
            ?.let {
                (activity as? BaseActivity)?.showSnackBar(it, message, action, listener)
            }
    }

    /**
     * Displays a Toast
     * @param message the message to be shown
     */
    fun showToast(message: String) {
        (activity as? BaseActivity)?.showToast(message)
    }

    /**
     * Ties the subscription to the fragment's pause; without it the subscription outlives the
     * screen and can call back into a detached fragment.
     */
    fun Disposable.thenDispose() {
        disposables.add(this)
    }

    /**
     * Subscribe [Observable] of [McQueryResult] properly
     * @param onError called when an error is thrown
     * @param onNext called each time there's a result
     */
    fun <T : Any> Observable<McQueryResult<T>>.subscribeQueryThenDispose(
        onError: (t: Throwable) -> Unit = this@BaseFragment::onError,
        onNext: (List<T>) -> Unit = {}
    ) = subscribeMcQuery(onError, onNext)
        .thenDispose()

    /**
     * Subscribe [Observable] of [McResult] properly
     * @param onError called when an error is thrown
     * @param onNext called each time there's a result
     */
    fun <T : Any> Observable<McResult<T>>.subscribeResultThenDispose(
        onError: (t: Throwable) -> Unit = this@BaseFragment::onError,
        onNext: (T) -> Unit = {}
    ) = subscribeMcResult(onError, onNext)
        .thenDispose()

    /**
     * Subscribe [Observable] of [McViewStateResult] properly
     * @param onError called when an error is thrown
     * @param onNext called each time there's a result
     */
    fun <T : Any> Observable<McViewStateResult<T>>.subscribeViewStateThenDispose(
        onError: (t: Throwable) -> Unit = this@BaseFragment::onError,
        onNext: (T) -> Unit = {}
    ) = subscribeMcViewState(onError, onNext)
        .thenDispose()
}
