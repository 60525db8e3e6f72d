/*
 * Adapts RxJava mapping steps to several screens and repositories by binding one object and
 * applying a tag-selected transformation to each incoming value. Depending on the tag, apply
 * returns a plain value, an McResult, or a source or result produced by a view model, repository
 * or dialog, so each instance suits map or flatMap as its branch requires. Input types are
 * enforced only by casts, and several branches ignore the input entirely.
 */
package unnamed

import com.torvifen.fidelity.ui.news.NewsFilterViewState
import com.torvifen.fidelity.ui.news.filter.NewsFilterDialog
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.local.CartItemFullDb
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.sources.local.CartLocalSource
import com.torvifen.mc.ui.address.ConfirmAction
import com.torvifen.mc.ui.address.ConfirmResult
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment
import com.torvifen.mc.ui.dialog.SelectionDialog
import com.torvifen.mc.ui.products.products.ProductsFragment
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

// The tag chosen by the constructor selects which mapping is applied to the bound value.
class SwitchMapFunction private constructor(val tag: Int, val boundValue: Any) : Function<Any, Any> {
	constructor(boundValue: NewsFilterDialog) : this(0, boundValue)

	constructor(boundValue: Function0<*>) : this(1, boundValue)

	constructor(boundValue: Function1<*, *>) : this(2, boundValue)

	constructor(boundValue: McAuthRepository) : this(3, boundValue)

	constructor(boundValue: McCommonRepository) : this(4, boundValue)

	constructor(boundValue: CartLocalSource) : this(5, boundValue)

	constructor(boundValue: McAddressDialog) : this(6, boundValue)

	constructor(boundValue: LoginFragment) : this(7, boundValue)

	constructor(boundValue: CreateOrderFragment) : this(8, boundValue)

	constructor(boundValue: McDeleteAccountFragment) : this(9, boundValue)

	constructor(boundValue: SelectionDialog<*>) : this(10, boundValue)

	constructor(boundValue: ProductsFragment) : this(11, boundValue)

	@Throws(Exception::class)
	override fun apply(value: Any): Any {
		// Tags 0 to 11 match the constructors, so the else branch handles tag 11 only.
		when (tag) {
			0 -> {
				val dialog = boundValue as NewsFilterDialog
				val filter = value as NewsFilterViewState.SalesPoint
				// The toggle is delegated to the dialog's view model, and its return value is
				// passed on unchanged.
				return dialog.viewModel.toggleFilter(filter)
			}
			// The input is ignored; the bound function's result is returned as a source.
			1 -> return (boundValue as Function0<*>).invoke() as ObservableSource<*>
			// Folds the incoming result with the shared failure lambda and a PageMapLambda
			// wrapping the bound function.
			2 -> return (value as McResult<Any?>).fold(FailureResultLambda.INSTANCE, PageMapLambda(boundValue as Function1<*, *>)) as McResult<*>
			3 -> {
				val nullableIdAppCustomerDevice = value as Nullable<Int>
				// Pairs the incoming nullable device id with the stored fidelity identifier
				// through AppCustomerDeviceMapper.
				return (boundValue as McAuthRepository).localSource.getIdFidelityIdentifierNullable().map(AppCustomerDeviceMapper(nullableIdAppCustomerDevice))
			}
			4 -> {
				// The input is ignored, and the stored configuration is cleared.
				return (boundValue as McCommonRepository).local.configuration.clearConfiguration()
			}
			5 -> {
				val source = boundValue as CartLocalSource
				val cartItems = value as List<CartItemFullDb>
				// The list is presized to the input, and each entry is converted in order with the
				// source's toCartItem extension; an empty input yields an empty success.
				val items = ArrayList<Any?>(cartItems.size)

				for (item in cartItems) {
					val cartItem = with(source) { item.toCartItem() }
					items.add(cartItem)
				}

				return items.toMcSuccess()
			}
			6 -> {
				val dialog = boundValue as McAddressDialog
				val action = value as ConfirmAction
				return when (action) {
					is ConfirmAction.ConfirmPressed -> {
						val address = dialog.selectedAddress
						// A missing address, or one without coordinates, is reported as not valid
						// before saving is considered.
						if (address?.latLng == null) {
							justResult(ConfirmResult.NotValid)
						} else if (dialog.askForSave) justResult(ConfirmResult.AskForSave) else justResult(ConfirmResult.Done(address))
					}
					is ConfirmAction.SaveAsDefault -> dialog.viewModel.updateCustomerAddress(action.address).successMap(
						SaveAsDefaultResultMapper(action))
					is ConfirmAction.ContinueWithoutSaving -> justResult(ConfirmResult.Done(action.address))
					else -> throw NoWhenBranchMatchedException()
				}
			}
			// The branches from here to the end delegate to the bound screen; only this one uses
			// the input, as the changed login text.
			7 -> return (boundValue as LoginFragment).onTextChanged(value as CharSequence)
			8 -> return (boundValue as CreateOrderFragment).viewModel.updateViewState(CreateOrderViewStateUpdater.INSTANCE)
			9 -> return (boundValue as McDeleteAccountFragment).viewModel.deleteAccount()
			10 -> return (boundValue as SelectionDialog<*>).onPositiveButtonClick()
			else -> return (boundValue as ProductsFragment).viewModel.nextPage()
		}
	}
}
