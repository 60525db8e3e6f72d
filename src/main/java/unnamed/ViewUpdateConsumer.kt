/*
 * RxJava consumer that applies each emitted value to one fixed target: a view, menu item, toolbar,
 * tab layout, fragment or activity. Overload resolution on the public constructors stores a kind
 * code beside the target, and accept dispatches on that code, so each branch's cast matches the
 * constructor used. View branches use the value, while most screen branches ignore it and navigate
 * or run a screen action.
 */
package unnamed

import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.torvifen.fidelity.ui.salesPoints.SalesPointsFragment
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import com.torvifen.mc.ui.auth.splash.SplashFragment
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.other.McOtherFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import com.torvifen.mc.ui.productDetail.gallery.McProductGalleryFragment
import com.torvifen.mc.ui.products.categories.CategoriesAdapter
import com.torvifen.mc.ui.products.categories.CategoriesFragment
import com.torvifen.mc.ui.stripe.StripeFragment
import com.torvifen.mc.ui.tsPay.TsPayFragment
import io.reactivex.functions.Consumer

// Each constructor fixes the kind that selects the action for its target type.
class ViewUpdateConsumer private constructor(private val kind:Int, private val target:Any):Consumer<Any>{

    constructor(target:MenuItem):this(2, target)

    /**
     * Overloads resolve on the static type, so an AutoCompleteTextView held in a View variable
     * gets kind 3, not 4.
     */
    constructor(target:View):this(3, target)

    constructor(target:AutoCompleteTextView):this(4, target)

    constructor(target:ProgressBar):this(5, target)

    constructor(target:TextView):this(6, target)

    /**
     * The framework Toolbar and the AppCompat Toolbar are unrelated types, so each has its own
     * kind and setter.
     */
    constructor(target:android.widget.Toolbar):this(7, target)

    constructor(target:Toolbar):this(1, target)

    constructor(target:TabLayout):this(0, target)

    constructor(target:SalesPointsFragment):this(8, target)

    constructor(target:LoginFragment):this(9, target)

    constructor(target:SignUpFragment):this(10, target)

    constructor(target:SplashFragment):this(11, target)

    constructor(target:BaseActivity):this(12, target)

    constructor(target:McOtherFragment):this(13, target)

    constructor(target:ProductDetailFragment):this(14, target)

    constructor(target:McProductGalleryFragment):this(15, target)

    constructor(target:CategoriesFragment):this(16, target)

    constructor(target:StripeFragment):this(17, target)

    constructor(target:TsPayFragment):this(18, target)

    /**
     * Kinds 8, 9, 11 to 15, 17 and 18 ignore the value.
     */
    override fun accept(value:Any){
        // The emitted value is cast to the type each kind needs; a wrong type throws
        // ClassCastException.
        when(kind){
            18->(target as TsPayFragment).also{
                it.navigator.navigateToOrderList()
            }
            17->(target as StripeFragment).also{
                val pendingError = it.pendingError
                // A stored pending error is reported; otherwise the screen completes without
                // error.
                if(pendingError != null) it.onError(pendingError) else it.completeWithoutError()
            }
            16->(target as CategoriesFragment).also{val event = value as CategoriesAdapter.Event
                // Events other than Selected are ignored.
                if(event is CategoriesAdapter.Event.Selected) it.navigator.goTo(Screen.McScreen.ProductsScreen.Products(event.categoryId, null))
            }
            15->(target as McProductGalleryFragment).also{
                // Does nothing when the fragment has no activity.
                it.activity?.onBackPressed()
            }
            14->(target as ProductDetailFragment).also{
                // Passes whether no cart item is being edited as the first flag.
                it.navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures(it.editedCartItem == null, false))
            }
            13->(target as McOtherFragment).also{
                it.navigator.navigateToLogin()
            }
            12->(target as BaseActivity).also{
                // Disabling the callback first keeps it from intercepting the back press that
                // follows.
                it.onBackPressedCallback.isEnabled = false
                it.onBackPressed()
            }
            11->(target as SplashFragment).also{
                it.trigger.onNext(Any())
            }
            10->(target as SignUpFragment).also{
                // Throws if the view is null or lacks signUpButton; the value must be a Boolean.
                it.view?.findViewById<Button>(R.id.signUpButton)!!.isEnabled = value as Boolean
            }
            9->(target as LoginFragment).also{
                it.navigator.goTo(Screen.McScreen.AuthScreen.SignUp)
            }
            8->(target as SalesPointsFragment).also{
                it.showLoading()
            }
            // Here the value is a string resource id, unlike kind 1, which takes text.
            7->(target as android.widget.Toolbar).setSubtitle(value as Int)
            6->(target as TextView).setText(value as CharSequence)
            // Adds to the current progress: 40 with value 10 becomes 50.
            5->(target as ProgressBar).incrementProgressBy(value as Int)
            4->(target as AutoCompleteTextView).setThreshold(value as Int)
            3->(target as View).isActivated = value as Boolean
            2->(target as MenuItem).isVisible = value as Boolean
            1->(target as Toolbar).setSubtitle(value as CharSequence)
            0->(target as TabLayout).also{val tabIndex = value as Int
                // With 3 tabs, index 2 selects the last tab, while 3 or -1 throws.
                if(tabIndex<0 || tabIndex>=it.tabCount) throw IllegalArgumentException("No tab for index " + tabIndex)
                it.getTabAt(tabIndex)!!.select()
            }
        }
    }
}
