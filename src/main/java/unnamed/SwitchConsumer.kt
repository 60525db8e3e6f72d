/*
 * Reacts to values emitted by RxJava streams by applying them to one bound view, menu item or
 * screen. View targets take either an Int resource id or a Boolean. Most screen targets ignore the
 * value and instead trigger navigation, a dialog, a loading change or a payment confirmation. The
 * expected value type differs per tag and is enforced only by casts, so a wrongly typed value
 * fails inside accept.
 */
package unnamed

import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.torvifen.fidelity.ui.pointsProgram.list.PointProgramsFragment
import com.torvifen.mc.common.android.view.LoadingSpinner
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import com.torvifen.mc.ui.productDetail.QuantityPickerDialog
import com.torvifen.mc.ui.stripe.StripeFragment
import io.reactivex.functions.Consumer
import java.math.BigDecimal

// The tag chosen by the constructor selects what is done with each emitted value.
class SwitchConsumer private constructor(val tag: Int, val target: Any) : Consumer<Any> {
	constructor(target: TextInputLayout) : this(0, target)

	constructor(target: Toolbar) : this(1, target)

	constructor(target: MenuItem) : this(2, target)

	constructor(target: View) : this(3, target)

	constructor(target: CompoundButton) : this(4, target)

	constructor(target: RadioGroup) : this(5, target)

	constructor(target: TextView) : this(6, target)

	constructor(target: PointProgramsFragment) : this(7, target)

	constructor(target: LoginFragment) : this(8, target)

	constructor(target: SignUpFragment) : this(9, target)

	constructor(target: CreateOrderFragment) : this(10, target)

	constructor(target: McDeleteAccountFragment) : this(11, target)

	constructor(target: McOrderDetailsFragment) : this(12, target)

	constructor(target: ProductDetailFragment) : this(13, target)

	constructor(target: QuantityPickerDialog) : this(14, target)

	constructor(target: StripeFragment) : this(15, target)

	@Throws(Exception::class)
	override fun accept(value: Any) {
		// Tags 0 to 15 match the public constructors one to one, and the private constructor
		// admits no others, so the else branch handles tag 15 only.
		when (tag) {
			0 -> {
				val layout = target as TextInputLayout
				// The value is a string resource id, resolved through the layout's own context.
				layout.hint = layout.context.resources.getText(value as Int)
			}
			1 -> (target as Toolbar).setTitle(value as Int)
			2 -> (target as MenuItem).isEnabled = value as Boolean
			3 -> (target as View).isEnabled = value as Boolean
			4 -> (target as CompoundButton).isChecked = value as Boolean
			5 -> {
				val group = target as RadioGroup
				val checkedId = value as Int
				// An emitted -1 leaves no button checked; any other value, such as a button's view
				// id, checks that button.
				if (checkedId == -1) {
					group.clearCheck()
				} else {
					group.check(checkedId)
				}
			}
			6 -> (target as TextView).setText(value as Int)
			7 -> {
				val fragment = target as PointProgramsFragment
				val program = value as PointsProgram
				// Only the program's id is passed to the detail screen.
				fragment.navigator.goTo(Screen.FiScreen.OtherScreen.PointProgramDetail(program.id))
			}
			8 -> {
				val fragment = target as LoginFragment
				(fragment.view?.findViewById<View>(R.id.emailInputLayout) as TextInputLayout).error = null
			}
			9 -> (target as SignUpFragment).onInputChanged()
			10 -> {
				val fragment = target as CreateOrderFragment
				fragment.hideLoading()
				// After loading is hidden, the overlay is removed and the confirm button is
				// disabled.
				fragment.view?.findViewById<View>(R.id.disablingView)!!.visibility = View.GONE
				fragment.view?.findViewById<View>(R.id.confirmButton)!!.setEnabled(false)
			}
			11 -> {
				val fragment = target as McDeleteAccountFragment
				MaterialAlertDialogBuilder(fragment.requireContext())
					.setTitle(fragment.getString(R.string.delete_account_confirm_title))
					.setMessage(fragment.getString(R.string.delete_account_confirm_message))
					.setPositiveButton(fragment.getString(R.string.common_ok), OrderAddressOkListener(fragment))
					.setNegativeButton(R.string.common_cancel, CancelClickListener.INSTANCE)
					.show()
			}
			// Only true shows the retry; false does nothing.
			12 -> if (value as Boolean) (target as McOrderDetailsFragment).showRetry()
			13 -> {
				val fragment = target as ProductDetailFragment
				// The first flag is true exactly when no cart item is being edited.
				fragment.navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures(fragment.editedCartItem == null, false))
			}
			14 -> {
				val dialog = target as QuantityPickerDialog
				try {
					val picker = dialog.view?.findViewById<View>(R.id.numberPicker) as NumberPicker
					// Sends the picker's current number into the quantity subject as a BigDecimal;
					// for example, a picker at 3 emits 3.
					dialog.quantitySubject.onNext(BigDecimal(picker.value.toString().trim()))
				} catch (e: Throwable) {
					// An unreadable quantity is ignored.
				}
			}
			else -> {
				val fragment = target as StripeFragment
				// A pending error takes priority: it is reported, and no confirmation is
				// attempted.
				val error = fragment.pendingError
				if (error != null) {
					fragment.onError(error)
				} else if (fragment.paymentSession.value?.successOrNull()?.paymentMethod?.id != null) {
					val paymentMethodId = fragment.paymentSession.value?.successOrNull()?.paymentMethod?.id
					if (paymentMethodId == null) {
						fragment.onPaymentMethodMissing()
					} else {
						// The parameters combine the method id with the fragment's client secret,
						// and the fragment hosts the confirmation.
						val params = ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, fragment.stripeClientSecret)
						fragment.stripe.confirmPayment(fragment, params)
					}
					(fragment.view?.findViewById<View>(R.id.loadingSpinner) as LoadingSpinner).setLoading(true)
					fragment.view?.findViewById<View>(R.id.disablingView)!!.visibility = View.VISIBLE
				} else {
					// Without a session payment method id, the missing-method handler runs
					// instead.
					fragment.onPaymentMethodMissing()
				}
			}
		}
	}
}
