/*
 * Base screen that ties Rx subscriptions and transient UI to the resume–pause window and routes
 * notification extras to three abstract handlers. Every subscription passed through thenDispose,
 * whether from onResume's back-press stream or the subscribe…ThenDispose helpers, is disposed in
 * onPause, so subscriptions made in onResume are rebuilt on each resume. Notification extras are
 * read from the launch intent on each resume and from each new intent, then removed so they fire
 * once. Snackbars are de-duplicated by message text through shownMessages, and toasts are tracked
 * so they can be cancelled on pause.
 */
package com.torvifen.mc.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.torvifen.mc.common.android.ViewModelFactory
import com.torvifen.mc.common.android.getInputMethodManager
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.subscribeMcQuery
import com.torvifen.mc.common.rxjava2.subscribeMcResult
import com.torvifen.mc.common.rxjava2.subscribeMcViewState
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.navigator.INavigator
import com.torvifen.mc.ui.notification.Notification
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.KClass
import unnamed.EventPredicate
import unnamed.ViewBindingConsumer
import unnamed.ViewUpdateConsumer

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseActivity : DaggerAppCompatActivity() {

    /**
     * clear() in onPause disposes the members but keeps the container usable, so onResume can add
     * to it again.
     */
    protected val subscriptions = CompositeDisposable()

    private val leaveAppSubject = PublishSubject.create<Boolean>()
    private val toasts = mutableListOf<Toast>()
    private val shownMessages = mutableListOf<String>()

    /**
     * Created enabled, so back presses go to leaveAppSubject instead of the default handling, and
     * onResume re-enables it each time.
     */
    val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            leaveAppSubject.onNext(true)
        }
    }

    /**
     * When the intent comes from recents, the extras on the activity's stored intent are dropped
     * so an old notification is not handled again. Only one handler runs, by priority:
     * transaction, then communication, then order. A non-numeric communication id parses to null
     * and falls through to the order check.
     */
    private fun handleNotificationIntent(intent: Intent?) {
        if(intent == null) return else {
            if(intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY){
                this.intent.removeExtra(Notification.TRANSACTION)
                this.intent.removeExtra(Notification.COMMUNICATION_ID)
                this.intent.removeExtra(Notification.ORDER_ID)
            }

            val isTransactionNotification = intent.hasExtra(Notification.TRANSACTION)
            val communicationId = intent.getStringExtra(Notification.COMMUNICATION_ID)?.toLongOrNull()
            val orderId = intent.getStringExtra(Notification.ORDER_ID)

            // Removing the extras makes the next call with the same intent, such as the next
            // onResume, a no-op.
            intent.removeExtra(Notification.TRANSACTION)
            intent.removeExtra(Notification.COMMUNICATION_ID)
            intent.removeExtra(Notification.ORDER_ID)

            when{
                isTransactionNotification -> onTransactionNotification()
                communicationId != null -> onCommunicationNotification(communicationId)
                orderId != null -> onOrderNotification(orderId)
            }
        }

    }

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The provider is scoped to this activity, so repeated calls with the same class return one
     * instance until the activity is finished.
     */
    fun <V : ViewModel> getViewModel(modelClass: KClass<V>): V {
        return ViewModelProvider(this, viewModelFactory).get(modelClass.java)
    }

    open fun onError(t: Throwable) {
        onMcError(this, t)
    }

    /**
     * Hides the on-screen keyboard.
     */
    fun hideKeyboard() {
        currentFocus?.let {
            getInputMethodManager()?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleNotificationIntent(intent)
    }

    /**
     * Cancels pending toasts and forgets shown messages, so a snackbar message can appear again
     * after resume.
     */
    override fun onPause() {
        subscriptions.clear()
        toasts.forEach { it.cancel() }
        toasts.clear()
        shownMessages.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        shownMessages.clear()
        onBackPressedCallback.isEnabled = true
        // timeInterval gives the first event the time since subscription, so skip(1) drops it.
        // Only the second and later debounced presses within one resume reach the filter, each
        // with the gap since the previous press; presses under 100 ms apart collapse into one.
        leaveAppSubject
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AppScheduler.main)
            .doOnNext(ViewBindingConsumer(this))
            .timeInterval(TimeUnit.MILLISECONDS)
            .skip(1)
            .filter(EventPredicate.shortInterval)
            .subscribe(ViewUpdateConsumer(this))
            .thenDispose()

        handleNotificationIntent(intent)
    }

    fun showToast(text: String) {
        val toast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
        toasts += toast
        toast.show()
    }

    /**
     * The onError and onNext defaults apply when callers pass nothing; the disposable lives until
     * the next onPause.
     */
    fun <T : Any> Observable<McQueryResult<T>>.subscribeQueryThenDispose(
        onError: (Throwable) -> Unit = this@BaseActivity::onError,
        onNext: (List<T>) -> Unit = {}
    ) {
        subscribeMcQuery(onError, onNext).thenDispose()
    }

    fun <T : Any> Observable<McResult<T>>.subscribeResultThenDispose(
        onError: (Throwable) -> Unit = this@BaseActivity::onError,
        onNext: (T) -> Unit = {}
    ) {
        subscribeMcResult(onError, onNext).thenDispose()
    }

    fun <T : Any> Observable<McViewStateResult<T>>.subscribeViewStateThenDispose(
        onError: (Throwable) -> Unit = this@BaseActivity::onError,
        onNext: (T) -> Unit = {}
    ) {
        subscribeMcViewState(onError, onNext).thenDispose()
    }

    /**
     * The message is recorded in onShown and removed on dismissal. A repeat call after show() but
     * before onShown still passes the check.
     */
    fun showSnackBar(coordinatorLayout: CoordinatorLayout, message: String, action: String? = null, listener: View.OnClickListener? = null) {
        if (!shownMessages.contains(message)) {
            Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG)
                .addCallback(object: Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        shownMessages.remove(message)
                    }

                    override fun onShown(sb: Snackbar?) {
                        super.onShown(sb)
                        if (!shownMessages.contains(message)) {
                            shownMessages.add(message)
                        }
                    }
                })
                .apply {
                    // An action is added only when both its label and listener are given.
                    if (action != null && listener != null) {
                        setAction(action, listener)
                    }
                    show()
                }
        }
    }

    fun Disposable.thenDispose() {
        subscriptions.add(this)
    }

    fun showSnackBar(message: String, action: String? = null, listener: View.OnClickListener? = null){
        // Does nothing when the layout has no view with this id.
        findViewById<CoordinatorLayout>(R.id.baseCoordinatorLayout)?.let { showSnackBar(it, message, action, listener) }
    }

    abstract fun onTransactionNotification()
    abstract fun onCommunicationNotification(communicationId: Long)
    abstract fun onOrderNotification(orderId: String)
}
