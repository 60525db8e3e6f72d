/*
 * Serves as the click listener for many list rows and screens by pairing each secondary
 * constructor with a fixed integer code. The constructor stores its two arguments as untyped
 * fields, and onClick switches on that code to cast them back and run the matching action. Most
 * codes pass the clicked item to a holder's or adapter's onNext. The two payment-type codes pass
 * it on only when credit is sufficient, one code resets an options screen's search UI, and the
 * last opens a maps app for a sales point. A constructor's code and its branch's casts must agree,
 * or a click throws ClassCastException.
 */
package unnamed

import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar

import com.torvifen.fidelity.ui.content.content.ContentItemViewHolder
import com.torvifen.fidelity.ui.content.content.ContentItemsAdapter
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountViewHolder
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsAdapter
import com.torvifen.fidelity.ui.news.NewsFilterViewState
import com.torvifen.fidelity.ui.news.filter.NewsFilterAdapter
import com.torvifen.fidelity.ui.news.filter.NewsFilterViewHolder
import com.torvifen.fidelity.ui.news.list.NewsAdapter
import com.torvifen.fidelity.ui.news.list.NewsViewHolder
import com.torvifen.fidelity.ui.pointsProgram.list.PointsProgramViewHolder
import com.torvifen.fidelity.ui.pointsProgram.list.PointsProgramsAdapter
import com.torvifen.mc.common.android.getMapsIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.core.R
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.fi.FiPrepaidAccount
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.mc.DateTimeRange
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.mc.PointsProgram
import com.torvifen.mc.ui.createOrder.deliveryDay.DeliveryDayViewHolder
import com.torvifen.mc.ui.createOrder.deliveryTime.DeliveryTimeViewHolder
import com.torvifen.mc.ui.createOrder.deliveryType.DeliveryTypeViewHolder
import com.torvifen.mc.ui.createOrder.paymentType.PaymentTypeAdapter
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderPaymentType
import com.torvifen.mc.ui.createOrder.viewState.DeliveryType
import com.torvifen.mc.ui.other.viewHolder.LoginItemViewHolder
import com.torvifen.mc.ui.other.viewHolder.LogoutItemViewHolder
import com.torvifen.mc.ui.other.viewHolder.OtherItemViewHolder
import com.torvifen.mc.ui.productDetail.option.OptionsFragment
import com.torvifen.mc.ui.products.categories.HomeContactViewHolder
import com.torvifen.mc.ui.products.categories.HomeContactsAdapter
import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailFragment

/**
 * Click listener shared by several screens; [code] selects which action runs on [first] and [second].
 */
class ItemClickListener private constructor(
	private val code: Int,
	private val first: Any,
	private val second: Any
) : View.OnClickListener {

	/**
	 * The view argument is never read; the action depends only on the code and the two stored
	 * objects.
	 */
	override fun onClick(view: View) {
		// The primary constructor is private, so the only codes possible are the ones the
		// secondary constructors pass, 0 through 21.
		when (code) {
			0 -> (first as ContentItemViewHolder).onNext(second as Content.Item)
			1 -> (first as ContentItemsAdapter).onNext(second as Content.Item)
			2 -> (first as PrepaidAccountViewHolder).onNext(second as FiPrepaidAccount)
			3 -> (first as PrepaidAccountsAdapter).onNext(second as FiPrepaidAccount)
			4 -> (first as NewsFilterAdapter).onNext(second as NewsFilterViewState.SalesPoint)
			5 -> (first as NewsFilterViewHolder).onNext(second as NewsFilterViewState.SalesPoint)
			6 -> (first as NewsAdapter).onNext(second as News)
			7 -> (first as NewsViewHolder).onNext(second as News)
			8 -> (first as PointsProgramViewHolder).onNext(second as PointsProgram)
			9 -> (first as PointsProgramsAdapter).onNext(second as PointsProgram)
			10 -> (first as DeliveryDayViewHolder).onNext(second as DeliveryDay)
			11 -> (first as DeliveryTimeViewHolder).onNext(second as DateTimeRange)
			12 -> (first as DeliveryTypeViewHolder).onNext(second as DeliveryType)
			// The payment-type cases reverse the usual order: first holds the item and second
			// holds the receiver of onNext.
			13 -> {
				val paymentType = first as CreateOrderPaymentType
				val holder = second as com.torvifen.mc.ui.createOrder.paymentType.DeliveryTypeViewHolder
				// A payment type flagged insufficientCredit ignores the click, so that option
				// cannot be chosen.
				if (!paymentType.insufficientCredit) {
					holder.onNext(paymentType)
				}
			}
			// Same rule as code 13, but the payment type goes to the adapter instead of a view
			// holder.
			14 -> {
				val paymentType = first as CreateOrderPaymentType
				val adapter = second as PaymentTypeAdapter
				if (!paymentType.insufficientCredit) {
					adapter.onNext(paymentType)
				}
			}
			15 -> (first as LoginItemViewHolder).onNext(second as OtherFeature)
			16 -> (first as LogoutItemViewHolder).onNext(second as OtherFeature)
			17 -> (first as OtherItemViewHolder).onNext(second as OtherFeature)
			// Clears and closes the search UI, for example after a user taps to dismiss it.
			18 -> {
				val fragment = first as OptionsFragment
				val searchView = second as SearchView
				// The keyboard is hidden before the search field is cleared and collapsed.
				fragment.hideKeyboard()
				// Empties the SearchView's inner text field directly. The safe call skips this
				// step when that id is not found.
				searchView.findViewById<EditText>(R.id.search_src_text)?.setText("")
				// Passing false clears the query without submitting it, so no search is triggered.
				searchView.setQuery("", false)
				searchView.onActionViewCollapsed()
				// Expects the fragment to still have a view that contains the toolbar; otherwise
				// the !! throws.
				fragment.view?.findViewById<Toolbar>(R.id.toolbar)!!.collapseActionView()
			}
			19 -> (first as HomeContactViewHolder).onNext(second as FiAccount.SalesPoint)
			20 -> (first as HomeContactsAdapter).onNext(second as FiAccount.SalesPoint)
			else -> {
				// Only code 21 reaches this branch, from the McSalesPointDetails and
				// McSalesPointDetailFragment constructor.
				val salesPointDetails = first as McSalesPointDetails
				val fragment = second as McSalesPointDetailFragment
				// The coordinates are converted to Float for getMapsIntent, and a null coordinate
				// stays null.
				val latitude = salesPointDetails.latitude?.toFloat()
				val longitude = salesPointDetails.longitude?.toFloat()
				// If either coordinate is missing, the click does nothing.
				if (latitude != null && longitude != null) {
					// Nothing starts when the fragment is detached and activity is null.
					fragment.activity?.startSafeActivity(getMapsIntent(latitude, longitude, salesPointDetails.name))
				}
			}
		}
	}

	/**
	 * Each of these constructors fixes the code that onClick uses to pick the branch for its
	 * argument types.
	 */
	constructor(holder: ContentItemViewHolder, item: Content.Item) : this(0, holder, item)

	constructor(adapter: ContentItemsAdapter, item: Content.Item) : this(1, adapter, item)

	constructor(holder: PrepaidAccountViewHolder, item: FiPrepaidAccount) : this(2, holder, item)

	constructor(adapter: PrepaidAccountsAdapter, item: FiPrepaidAccount) : this(3, adapter, item)

	constructor(adapter: NewsFilterAdapter, item: NewsFilterViewState.SalesPoint) : this(4, adapter, item)

	constructor(holder: NewsFilterViewHolder, item: NewsFilterViewState.SalesPoint) : this(5, holder, item)

	constructor(adapter: NewsAdapter, item: News) : this(6, adapter, item)

	constructor(holder: NewsViewHolder, item: News) : this(7, holder, item)

	constructor(holder: PointsProgramViewHolder, item: PointsProgram) : this(8, holder, item)

	constructor(adapter: PointsProgramsAdapter, item: PointsProgram) : this(9, adapter, item)

	/**
	 * This constructor is declared between those for codes 9 and 10, but it uses code 21, which
	 * only the else branch handles.
	 */
	constructor(salesPointDetails: McSalesPointDetails, fragment: McSalesPointDetailFragment) : this(21, salesPointDetails, fragment)

	constructor(holder: DeliveryDayViewHolder, item: DeliveryDay) : this(10, holder, item)

	constructor(holder: DeliveryTimeViewHolder, item: DateTimeRange) : this(11, holder, item)

	constructor(holder: DeliveryTypeViewHolder, item: DeliveryType) : this(12, holder, item)

	/**
	 * The fully qualified holder type is a second class named DeliveryTypeViewHolder, distinct
	 * from the one code 12 uses.
	 */
	constructor(paymentType: CreateOrderPaymentType, holder: com.torvifen.mc.ui.createOrder.paymentType.DeliveryTypeViewHolder) : this(13, paymentType, holder)

	constructor(paymentType: CreateOrderPaymentType, adapter: PaymentTypeAdapter) : this(14, paymentType, adapter)

	constructor(holder: LoginItemViewHolder, item: OtherFeature) : this(15, holder, item)

	constructor(holder: LogoutItemViewHolder, item: OtherFeature) : this(16, holder, item)

	constructor(holder: OtherItemViewHolder, item: OtherFeature) : this(17, holder, item)

	constructor(fragment: OptionsFragment, searchView: SearchView) : this(18, fragment, searchView)

	constructor(holder: HomeContactViewHolder, item: FiAccount.SalesPoint) : this(19, holder, item)

	constructor(adapter: HomeContactsAdapter, item: FiAccount.SalesPoint) : this(20, adapter, item)
}
