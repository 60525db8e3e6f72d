/*
 * Adapts one RxJava Consumer class to many different receivers: each secondary constructor stores
 * its argument as target and tags it with a kind number, and accept switches on that number to
 * cast target and the emitted value to the types that kind expects. Simple kinds forward the value
 * to a view setter, while others start activities, dismiss dialogs, update the currency singleton,
 * emit into the address dialog's subject or report a failure to a key listener. The
 * constructor-to-branch pairing is the only link, so a value of the wrong type for the chosen kind
 * fails with a ClassCastException at the cast.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.EphemeralKeyUpdateListener
import com.stripe.android.view.PaymentMethodsActivityStarter
import com.torvifen.fidelity.ui.home.HomeContactDialog
import com.torvifen.mc.common.android.getDialIntent
import com.torvifen.mc.common.android.getEmailIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.local.AccountDb
import com.torvifen.mc.singleton.CurrencySingleton
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.auth.welcome.WelcomeFragment
import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment
import com.torvifen.mc.ui.dialog.SalesPointChangeDialog
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import com.torvifen.mc.ui.profile.McProfileFragment
import io.reactivex.functions.Consumer
import java.util.Currency
import kotlinx.coroutines.launch

/**
 * kind selects the branch in accept and target is what that branch acts on; the constructor is
 * private, so kinds are only paired with targets through the typed constructors below.
 */
class ActionConsumer private constructor(val kind: Int, val target: Any) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // Kinds 7, 9, 10 and 12 to 15 ignore the emitted value, so for them t is only a trigger.
        when(kind) {
            0 -> (target as TextInputLayout).setCounterMaxLength(t as Int)
            1 -> (target as View).isClickable = t as Boolean
            2 -> (target as AdapterView<*>).setSelection(t as Int)
            3 -> (target as ProgressBar).isIndeterminate = t as Boolean
            4 -> (target as TextSwitcher).setCurrentText(t as CharSequence)
            5 -> (target as Toolbar).title = t as CharSequence
            6 -> {
                val dialog = target as HomeContactDialog
                val point = t as FiAccount.SalesPoint
                // Phone and Email open a dial or email intent through the hosting activity and do
                // nothing if the dialog has no activity; City asks the view model to configure
                // that sales point and handles success on the main scheduler.
                when(point) {
                    is FiAccount.SalesPoint.Phone -> {
                        dialog.activity?.startSafeActivity(point.phoneNumber.getDialIntent())
                    }
                    is FiAccount.SalesPoint.Email -> {
                        dialog.activity?.startSafeActivity(point.email.getEmailIntent())
                    }
                    is FiAccount.SalesPoint.City -> {
                        with(dialog) {
                            viewModel.configureSalesPoints(point.salesPointId)
                                    .observeOn(AppScheduler.main)
                                    .subscribeResultThenDispose(onSuccess = SalesPointConfiguredCallback(dialog, point))
                        }
                    }
                    else -> Unit
                }
                // Runs for every sales point type right after the branch above, so for City the
                // dialog closes without waiting for the configuration result.
                dialog.dismiss()
            }
            7 -> {
                val onStopLoading = target as () -> Unit
                onStopLoading.invoke()
            }
            8 -> {
                val singleton = target as CurrencySingleton
                val accounts = t as List<AccountDb>
                // An empty list sets both currency and decimalPlaces to null; with several
                // accounts only the first one counts.
                singleton.currency = accounts.firstOrNull()?.currency
                singleton.decimalPlaces = accounts.firstOrNull()?.decimalPlaces
            }
            9 -> {
                val dialog = target as McAddressDialog
                // emit is a suspend call, so it runs in a coroutine tied to the dialog's
                // lifecycle.
                dialog.lifecycleScope.launch {
                    dialog.addressSubject.emit(Unit)
                }
            }
            10 -> {
                val fragment = target as WelcomeFragment
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/")))
            }
            11 -> {
                val fragment = target as McDeleteAccountFragment
                val typedText = t as CharSequence
                val username = (fragment.view?.findViewById<View>(R.id.usernameTextView) as TextInputEditText).text?.toString()
                // The delete button is enabled only when the typed text exactly matches a
                // non-empty username, e.g. username "ana" with typed "ana" enables it, while "an"
                // or "Ana" leaves it disabled.
                val isUsernameEquals = username != null && username.isNotEmpty() && typedText.toString() == username

                (fragment.view?.findViewById<View>(R.id.deleteButton) as Button).isEnabled = isUsernameEquals
            }
            12 -> {
                val dialog = target as SalesPointChangeDialog
                dialog.dismiss()
            }
            13 -> {
                val fragment = target as McOrderDetailsFragment
                fragment.showLoading()
            }
            14 -> {
                val fragment = target as ProductDetailFragment
                val imagesViewPager: View = fragment.view?.findViewById<View>(R.id.imagesViewPager)!!
                imagesViewPager.visibility = View.VISIBLE
            }
            15 -> {
                val fragment = target as McProfileFragment
                // Opens the payment methods screen for a result with the wallet option turned off;
                // the result is delivered back to the fragment.
                PaymentMethodsActivityStarter(fragment).startForResult(PaymentMethodsActivityStarter.Args.Builder().setShouldShowGooglePay(false).build())
            }
            else -> {
                // Reached by kind 16 from the EphemeralKeyUpdateListener constructor; the failure
                // is reported with code 0 and the throwable's message, or an empty string when it
                // has none.
                val listener = target as EphemeralKeyUpdateListener
                val throwable = t as Throwable
                listener.onKeyUpdateFailure(0, throwable.message ?: "")
            }
        }
    }

    /**
     * Overloads are picked by the argument's static type, so a ProgressBar typed as View gets kind
     * 1 and has its clickability set, not kind 3.
     */
    constructor(target: View) : this(1, target)

    constructor(target: AdapterView<*>) : this(2, target)

    constructor(target: ProgressBar) : this(3, target)

    constructor(target: TextSwitcher) : this(4, target)

    constructor(target: Toolbar) : this(5, target)

    constructor(target: TextInputLayout) : this(0, target)

    constructor(target: EphemeralKeyUpdateListener) : this(16, target)

    constructor(target: HomeContactDialog) : this(6, target)

    constructor(target: CurrencySingleton) : this(8, target)

    constructor(target: McAddressDialog) : this(9, target)

    constructor(target: WelcomeFragment) : this(10, target)

    constructor(target: McDeleteAccountFragment) : this(11, target)

    constructor(target: SalesPointChangeDialog) : this(12, target)

    constructor(target: McOrderDetailsFragment) : this(13, target)

    constructor(target: ProductDetailFragment) : this(14, target)

    constructor(target: McProfileFragment) : this(15, target)

    constructor(target: Function0<Unit>) : this(7, target)

}
