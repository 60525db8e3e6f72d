/*
 * One RxJava Consumer class serves many UI targets: each public constructor stores a numeric type
 * code with its target, and accept switches on that code to cast the target back and act on the
 * emitted value. Types 0 to 7 write the value into a view property such as visibility, title,
 * icon, hint or progress. The remaining types act on a fragment, dialog or activity, mostly
 * ignoring the value, to navigate, refresh, toast, dismiss or open a dialog. Code and target are
 * fixed at construction, so one consumer always drives the same object.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsFragment
import com.torvifen.fidelity.ui.salesPoints.SalesPointsFragment
import com.torvifen.mc.core.R
import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment
import com.torvifen.mc.ui.dialog.SelectionDialog
import com.torvifen.mc.ui.other.McOtherFragment
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog
import com.torvifen.mc.ui.products.products.ProductsAdapter
import com.torvifen.mc.ui.products.products.ProductsFragment
import com.torvifen.mc.ui.profile.McProfileFragment
import com.torvifen.mc.ui.stripe.StripeFragment

import io.reactivex.functions.Consumer

import kotlinx.coroutines.launch

/**
 * The primary constructor is private, so type and target are only ever paired by the public
 * constructors below.
 */
internal class ViewBindingConsumer private constructor(private val type: Int, private val target: Any) : Consumer<Any> {
    constructor(target: FloatingActionButton) : this(0, target)
    override fun accept(value: Any) {
        // Each branch casts the target back to the type its constructor accepted; the value casts
        // depend on the upstream emitting the matching type and throw otherwise.
        when (type) {
            // true shows the button and false hides it.
            0 -> if (value as Boolean) (target as FloatingActionButton).show() else (target as FloatingActionButton).hide()
            // Type 1 sets a text title on the AndroidX Toolbar, while type 7 passes a string
            // resource id to the platform Toolbar.
            1 -> (target as Toolbar).title = value as CharSequence?
            2 -> (target as MenuItem).icon = value as Drawable?
            3 -> (target as View).isSelected = value as Boolean
            4 -> (target as AutoCompleteTextView).completionHint = value as CharSequence?
            5 -> (target as ProgressBar).progress = value as Int
            6 -> (target as TextView).hint = value as CharSequence?
            7 -> (target as android.widget.Toolbar).setTitle(value as Int)
            // The value must be a FiPrepaidAccount; its id selects which credit transactions
            // screen opens.
            8 -> (target as PrepaidAccountsFragment).navigator.goTo(Screen.FiScreen.OtherScreen.CreditTransactions((value as FiPrepaidAccount).id))
            // Any emission triggers a refresh; the value itself is ignored.
            9 -> (target as SalesPointsFragment).refresh()
            // The coroutine runs in the dialog's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            10 -> (target as McAddressDialog).lifecycleScope.launch { LaunchMapCoroutine(target) }
            11 -> (target as LoginFragment).navigator.goTo(Screen.McScreen.AuthScreen.Recovery)
            12 -> (target as BaseActivity).let { it.showToast(it.getString(R.string.common_press_to_leave)) }
            13 -> (target as McDeleteAccountFragment).setLoading(true)
            14 -> (target as SelectionDialog<*>).onBackPressed = false
            15 -> (target as McOtherFragment).navigator.navigateToLogin()
            16 -> (target as FeaturesDialog).dismiss()
            // Only a Selected event opens the product detail, with null as the second argument;
            // other events are ignored.
            17 -> if (value is ProductsAdapter.Event.Selected) (target as ProductsFragment).navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetail(value.itemId, null))
            // Opens the address dialog preset with the profile's current address and passes
            // UpdateProfileAddressLambda and UnitResultFactory as its callbacks.
            18 -> (target as McProfileFragment).let { fragment ->
                McAddressDialog.show(
                    fragment.childFragmentManager,
                    fragment.viewModel.address,
                    false,
                    UpdateProfileAddressLambda(fragment),
                    UnitResultFactory
                )
            }
            else -> (target as StripeFragment).navigator.navigateToOrderList()
        }
    }
    /**
     * Overloads resolve on the argument's static type, so the most specific one wins: an
     * AutoCompleteTextView gets type 4 rather than 6 or 3.
     */
    constructor(target: AutoCompleteTextView) : this(4, target)
    constructor(target: TextView) : this(6, target)
    constructor(target: McAddressDialog) : this(10, target)
    constructor(target: Toolbar) : this(1, target)
    constructor(target: FeaturesDialog) : this(16, target)
    constructor(target: SelectionDialog<*>) : this(14, target)
    constructor(target: MenuItem) : this(2, target)
    constructor(target: android.widget.Toolbar) : this(7, target)
    constructor(target: ProgressBar) : this(5, target)
    constructor(target: LoginFragment) : this(11, target)
    constructor(target: McOtherFragment) : this(15, target)
    constructor(target: ProductsFragment) : this(17, target)
    constructor(target: BaseActivity) : this(12, target)
    /**
     * A FloatingActionButton or TextView passed with its own static type picks its own
     * constructor, not this one.
     */
    constructor(target: View) : this(3, target)
    constructor(target: PrepaidAccountsFragment) : this(8, target)
    constructor(target: McProfileFragment) : this(18, target)
    constructor(target: SalesPointsFragment) : this(9, target)
    /**
     * Type 19 has no branch of its own and falls into the else case, which only this constructor
     * reaches.
     */
    constructor(target: StripeFragment) : this(19, target)
    constructor(target: McDeleteAccountFragment) : this(13, target)
}
