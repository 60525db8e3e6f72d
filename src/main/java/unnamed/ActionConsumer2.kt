/*
 * Routes each emitted RxJava value to one of twelve targets, and the public constructor used
 * decides which. Each constructor tags its target with an integer kind from 0 to 11. accept
 * switches on that kind, casts the target back to its type and casts the emitted value to the type
 * that branch needs, so the stream's values must match the chosen target. Several branches ignore
 * the value and only use the emission as a trigger.
 */
package unnamed

import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.torvifen.fidelity.ui.content.content.ContentFragment
import com.torvifen.mc.common.rxjava2.successFlatMap
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.repository.mc.McOtherRepository
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.auth.recovery.RecoveryFragment
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import com.torvifen.mc.ui.auth.welcome.WelcomeFragment
import com.torvifen.mc.ui.productDetail.feature.FeatureValuesAdapter
import com.torvifen.mc.ui.productDetail.feature.FeatureViewHolder
import com.torvifen.mc.ui.productDetail.feature.FeaturesAdapter

import io.reactivex.functions.Consumer

/**
 * Consumer that applies each emitted value to the target chosen by the constructor used.
 */
class ActionConsumer2<T> private constructor(private val kindAndTarget: Pair<Int, Any>) : Consumer<T> {

    /**
     * Kinds 0 to 10 have their own branches, and the else branch handles kind 11, which only the
     * FeatureViewHolder constructor sets.
     */
    override fun accept(t: T) {
        when (kindAndTarget.first) {
            0 -> (kindAndTarget.second as TextInputLayout).run {
                isCounterEnabled = t as Boolean
            }

            // The emitted Int is used as a drawable resource id for the menu icon.
            1 -> (kindAndTarget.second as MenuItem).run {
                setIcon(t as Int)
            }

            2 -> (kindAndTarget.second as ProgressBar).run {
                secondaryProgress = t as Int
            }

            3 -> (kindAndTarget.second as RatingBar).run {
                rating = t as Float
            }

            // The emitted Int is a string resource id, turned into text through the view's own
            // context before it is shown as the error.
            4 -> (kindAndTarget.second as TextView).let {
                it.error = it.context.resources.getText(t as Int)
            }

            5 -> (kindAndTarget.second as ContentFragment).let {
                // The emitted value must be a Content.Item, and only its id is passed on to choose
                // the content screen.
                it.navigator.goTo(Screen.FiScreen.OtherScreen.ContentItem((t as Content.Item).id))
            }

            6 -> (kindAndTarget.second as McOtherRepository).let {
                // The emitted value is ignored, so each emission starts a new contents request; a
                // success goes through ContentsFetchMapper and the result goes to
                // ErrorLogConsumer.
                it.api.contents.getContents().successFlatMap(ContentsFetchMapper(it))
                    .subscribe(ErrorLogConsumer.INSTANCE)
            }

            7 -> (kindAndTarget.second as LoginFragment).let {
                // The emitted value is ignored. The `!!` requires the fragment to have a view at
                // emission time, or a NullPointerException is thrown.
                it.view!!.findViewById<TextInputLayout>(R.id.passwordInputLayout).error =
                    null
            }

            8 -> (kindAndTarget.second as RecoveryFragment).let {
                it.view!!.findViewById<TextInputLayout>(R.id.emailInputLayout).error =
                    null
            }

            9 -> (kindAndTarget.second as SignUpFragment).let {
                it.validatedPassword()
            }

            10 -> (kindAndTarget.second as WelcomeFragment).let {
                it.navigator.goTo(Screen.McScreen.AuthScreen.Login)
            }

            else -> (kindAndTarget.second as FeatureViewHolder).let {
                // An adapter-level FeatureValue event is turned into a FeaturesAdapter event with
                // the same optionValueId and passed to the holder's onNext.
                when (val event = t as FeatureValuesAdapter.Event) {
                    is FeatureValuesAdapter.Event.FeatureValue -> it.onNext(
                        FeaturesAdapter.Event.FeatureValue(
                            event.optionValueId
                        )
                    )
                }
            }
        }
    }

    constructor(target: MenuItem) : this(Pair<Int,Any>(1,target))

    constructor(target: ProgressBar) : this(Pair<Int,Any>(2,target))

    constructor(target: RatingBar) : this(Pair<Int,Any>(3,target))

    /**
     * Any TextView subclass without a more specific overload here, such as EditText, selects kind
     * 4.
     */
    constructor(target: TextView) : this(Pair<Int,Any>(4,target))

    /**
     * Kind numbers are tied to branches by value, not by where the constructor is declared, so
     * TextInputLayout gets kind 0.
     */
    constructor(target: TextInputLayout) : this(Pair<Int,Any>(0,target))

    constructor(target: ContentFragment) : this(Pair<Int,Any>(5,target))

    constructor(target: McOtherRepository) : this(Pair<Int,Any>(6,target))

    constructor(target: LoginFragment) : this(Pair<Int,Any>(7,target))

    constructor(target: RecoveryFragment) : this(Pair<Int,Any>(8,target))

    constructor(target: SignUpFragment) : this(Pair<Int,Any>(9,target))

    constructor(target: WelcomeFragment) : this(Pair<Int,Any>(10,target))

    constructor(target: FeatureViewHolder) : this(Pair<Int,Any>(11,target))
}
