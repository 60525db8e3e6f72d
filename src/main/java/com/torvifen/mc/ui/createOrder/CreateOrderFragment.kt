/*
 * Drives the order checkout screen: it draws each CreateOrderViewState into form fields, footer
 * totals and a loading spinner, and turns taps into Action values pushed onto actionSubject.
 * onViewCreated fetches the view model and starts the spinner. onResume then subscribes to
 * actionSubject, the view model's state stream, the confirm button and the check animation through
 * BaseFragment's ThenDispose helpers. Each state is rendered first and may then push one follow-up
 * action. Handling of actions is passed to function objects built with this fragment, and
 * ShowErrorDialogAction uses the internal dialog helpers below.
 */
package com.torvifen.mc.ui.createOrder

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import com.torvifen.mc.ui.createOrder.viewState.ErrorResult
import com.torvifen.mc.ui.createOrder.viewState.SuccessResult
import com.torvifen.mc.ui.dialog.InputDialog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_create_order.view.*
import unnamed.ActionDispatchFunction
import unnamed.CartDismissListener
import unnamed.ChainedRequestFunction
import unnamed.OrderListDismissListener
import unnamed.PermissionStatusConsumer
import unnamed.RefreshListener
import unnamed.SwitchMapFunction

class CreateOrderFragment : BaseFragment(R.layout.fragment_create_order) {

    /**
     * Assigned in onViewCreated, so reading it earlier (for example from showInput) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CreateOrderViewModel

    /**
     * A PublishSubject does not replay, so any Action pushed before onResume subscribes to it is
     * lost. Click listeners set in render and the state handler in onResume both feed it.
     */
    val actionSubject = PublishSubject.create<Action>()
    /**
     * Created disabled so back navigation works normally until disableViews turns it on. It is
     * added to the dispatcher in onResume and removed in onPause, so it is registered once per
     * resume.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        // Consumes back presses while the views are disabled
        override fun handleOnBackPressed() {}
    }

    /**
     * Set true with showLoading in onViewCreated. The first render clears it and hides the
     * spinner, so the spinner stays up until the first state arrives.
     */
    private var firstRenderPending = true

    /**
     * After this call the callback stays enabled and is re-added on every resume, so back presses
     * (including the toolbar arrow, which goes through onBackPressed) are swallowed.
     */
    private fun disableViews() {
        requireView().disablingView.visibility = View.VISIBLE
        backPressedCallback.isEnabled = true
    }

    /**
     * Every field is rewritten on each emission, click listeners included. Inactive fields get
     * empty lambdas instead of keeping the listener from an earlier state, so a hidden or
     * single-choice field no longer emits an Action.
     */
    private fun render(viewState: CreateOrderViewState) {
        viewState.salesPoint?.let { salesPoint ->
            requireView().salesPointTextView.visibility = View.VISIBLE
            requireView().viewSalesPointInfo.visibility = View.VISIBLE
            requireView().infoIcon.visibility = View.VISIBLE
            // Takes the first two ';'-separated parts. For example "A;B;C" fills the string with
            // "A" and "B", so the value needs at least one ';'.
            requireView().salesPointTextView.text = getString(R.string.cart_sales_point_info, salesPoint.split(";")[0], salesPoint.split(";")[1])
        }

        requireView().deliveryTextInputLayout.visibility = View.VISIBLE
        requireView().deliveryTextInputLayout.error = viewState.displayDeliveryTypeError
        // With a single delivery type there is nothing to choose, so the arrow icon is removed and
        // taps do nothing.
        if (viewState.moreThanOneDeliveryType) {
            requireView().deliveryTextInputLayout.setEndIconDrawable(R.drawable.ic_arrow_down)
            requireView().deliveryTextInputLayout.setOnClickListener { actionSubject.onNext(Action.ShowInput.DeliveryType) }
            // The text view forwards its tap to the layout's listener, so both share whichever
            // listener the branch above installed.
            requireView().deliveryTextView.setOnClickListener { requireView().deliveryTextInputLayout.callOnClick() }
        } else {
            requireView().deliveryTextInputLayout.endIconDrawable = null
            requireView().deliveryTextInputLayout.setOnClickListener { }
            requireView().deliveryTextView.setOnClickListener { }
        }
        requireView().deliveryTextView.text = viewState.displayDelivery

        requireView().addressTextInputLayout.isVisible = viewState.addressVisible
        // Text is set even when the field is hidden, so it is already current if a later state
        // shows it.
        requireView().addressTextView.text = viewState.displayAddress
        if (viewState.addressVisible) {
            requireView().addressTextInputLayout.isEnabled = viewState.addressEnabled
            requireView().addressTextInputLayout.setError(viewState.displayAddressError)
            requireView().addressTextInputLayout.setOnClickListener { actionSubject.onNext(Action.ShowInput.Address) }
            requireView().addressTextView.setOnClickListener { requireView().addressTextInputLayout.callOnClick() }
        } else {
            requireView().addressTextInputLayout.setOnClickListener { }
            requireView().addressTextView.setOnClickListener { }
        }

        requireView().tableTextInputLayout.isVisible = viewState.tableVisible
        requireView().tableTextView.text = viewState.displayTable
        if (viewState.tableVisible) {
            requireView().tableTextInputLayout.isEnabled = viewState.tableEnabled
            requireView().tableTextInputLayout.setError(viewState.displayTableError)
            requireView().tableTextInputLayout.setOnClickListener { actionSubject.onNext(Action.ShowInput.Table) }
            requireView().tableTextView.setOnClickListener { requireView().tableTextInputLayout.callOnClick() }
        } else {
            requireView().tableTextInputLayout.setOnClickListener { }
            requireView().tableTextView.setOnClickListener { }
        }

        requireView().otherDestinationTextInputLayout.isVisible = viewState.otherDestinationVisible
        requireView().otherDestinationTextInputLayout.hint = viewState.otherDeliveryName
        requireView().otherDestinationTextView.text = viewState.displayOtherDestination
        if (viewState.otherDestinationVisible) {
            requireView().otherDestinationTextInputLayout.isEnabled = viewState.otherDestinationEnabled
            requireView().otherDestinationTextInputLayout.setError(viewState.displayOtherDestinationError)
            requireView().otherDestinationTextInputLayout.setOnClickListener { actionSubject.onNext(Action.ShowInput.OtherDestination) }
            requireView().otherDestinationTextView.setOnClickListener { requireView().otherDestinationTextInputLayout.callOnClick() }
        } else {
            requireView().otherDestinationTextInputLayout.setOnClickListener { }
            requireView().otherDestinationTextView.setOnClickListener { }
        }

        requireView().dayTextInputLayout.isVisible = viewState.deliveryTimeVisible
        requireView().dayTextView.text = viewState.displayDeliveryDay
        if (viewState.deliveryTimeVisible) {
            requireView().dayTextInputLayout.isEnabled = viewState.deliveryTimeEnabled
            requireView().dayTextInputLayout.setError(viewState.displayDeliveryDayError)
            // The layout emits Day(false) and the text view emits Day(true), so the two taps
            // differ in selectingTime.
            requireView().dayTextInputLayout.setOnClickListener { actionSubject.onNext(Action.ShowInput.Day(false)) }
            requireView().dayTextView.setOnClickListener { actionSubject.onNext(Action.ShowInput.Day(true)) }
        } else {
            requireView().dayTextInputLayout.setOnClickListener { }
            requireView().dayTextView.setOnClickListener { }
        }

        requireView().timeTextInputLayout.isVisible = viewState.deliveryTimeVisible
        requireView().timeTextView.text = viewState.displayDeliveryTime
        if (viewState.deliveryTimeVisible) {
            requireView().timeTextInputLayout.isEnabled = viewState.deliveryTimeEnabled
            requireView().timeTextInputLayout.setError(viewState.displayDeliveryTimeError)
            requireView().timeTextInputLayout.setOnClickListener {
                // The lambda captures this render's viewState, so a tap is checked against the
                // state that was drawn. It is ignored when slots is empty or noSlotsAvailable is
                // set, until the next render replaces the listener.
                if (viewState.slots.any() && !viewState.noSlotsAvailable) actionSubject.onNext(Action.ShowInput.Time)
            }
            requireView().timeTextView.setOnClickListener {
                if (viewState.slots.any() && !viewState.noSlotsAvailable) actionSubject.onNext(Action.ShowInput.Time)
            }
        } else {
            requireView().timeTextInputLayout.setOnClickListener { }
            requireView().timeTextView.setOnClickListener { }
        }

        requireView().paymentTextInputLayout.visibility = View.VISIBLE
        requireView().paymentTextInputLayout.error = viewState.displayPaymentTypeTimeError
        if (viewState.moreThanOnePaymentType) {
            requireView().paymentTextInputLayout.setEndIconDrawable(R.drawable.ic_arrow_down)
            requireView().paymentTextInputLayout.setOnClickListener { actionSubject.onNext(Action.ShowInput.PaymentType) }
            requireView().paymentTextView.setOnClickListener { requireView().paymentTextInputLayout.callOnClick() }
        } else {
            requireView().paymentTextInputLayout.endIconDrawable = null
            requireView().paymentTextInputLayout.setOnClickListener { }
            requireView().paymentTextView.setOnClickListener { }
        }
        requireView().paymentTextView.text = viewState.displayPaymentType

        requireView().phoneTextInputLayout.visibility = View.VISIBLE
        requireView().phoneTextInputLayout.setOnClickListener { actionSubject.onNext(Action.ShowInput.Phone) }
        requireView().phoneTextView.setOnClickListener { requireView().phoneTextInputLayout.callOnClick() }

        requireView().phoneTextView.text = viewState.phoneNumber

        requireView().nameTextInputLayout.visibility = View.VISIBLE
        requireView().nameTextInputLayout.setOnClickListener { actionSubject.onNext(Action.ShowInput.Name) }
        requireView().nameTextView.setOnClickListener { requireView().nameTextInputLayout.callOnClick() }

        requireView().nameTextView.text = viewState.name

        requireView().noteTextInputLayout.visibility = View.VISIBLE
        requireView().noteTextInputLayout.setOnClickListener { actionSubject.onNext(Action.ShowInput.Note) }
        requireView().noteTextView.setOnClickListener { requireView().noteTextInputLayout.callOnClick() }
        requireView().noteTextView.text = viewState.note

        requireView().lotteryCodeTextInputLayout.visibility = View.VISIBLE
        requireView().lotteryCodeTextInputLayout.setOnClickListener { actionSubject.onNext(Action.ShowInput.LotteryCode) }
        requireView().lotteryCodeTextView.setOnClickListener { requireView().lotteryCodeTextInputLayout.callOnClick() }
        requireView().lotteryCodeTextView.text = viewState.lotteryCode

        requireView().footerLinearLayout.visibility = View.VISIBLE
        requireView().subTotalLinearLayout.isVisible = viewState.subTotalVisible
        requireView().subTotalTextView.text = viewState.displaySubTotal

        requireView().shippingFeeLinearLayout.isVisible = viewState.shippingFeeVisible
        // Any value other than true dims the row to 20% opacity. It stays visible as long as
        // shippingFeeVisible holds.
        requireView().shippingFeeLinearLayout.alpha = when (viewState.shippingFeeEnabled) {
            true -> 1f
            else -> 0.2f
        }
        requireView().shippingFeeTextView.text = viewState.displayShippingFee

        requireView().discountLinearLayout.isVisible =  viewState.variationVisible
        requireView().discountTextView.text = viewState.displayVariation

        requireView().totalLinearLayout.visibility = View.VISIBLE
        requireView().totalTextView.text = viewState.displayTotal

        // Null or non-positive thresholds hide the info icon. For example 0 hides it and 15.00
        // shows it. This is why the click handler in onViewCreated can read the threshold as
        // non-null.
        requireView().shippingFeeInfoImageView.isVisible = viewState.shippingFeeThreshold?.let { threshold -> threshold > BigDecimal.ZERO } ?: false

        // Only the first render hides the spinner. Later states leave its refreshing flag to the
        // refresh listener and onError.
        if (firstRenderPending) {
            firstRenderPending = false
            hideLoading()
        }
    }

    /**
     * This dialog stays cancelable and has no dismiss listener, so closing it just returns to the
     * form.
     */
    internal fun showMaxCapacityReachedDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_max_capacity_title)
            .setMessage(R.string.order_max_capacity_message)
            .setPositiveButton(getString(R.string.common_ok)) { _, _ -> }
            .show()
    }

    /**
     * Not cancelable, so only the OK button closes it. Closing it in any way triggers
     * CartDismissListener with this fragment.
     */
    internal fun showToCartDialog(title: String, message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.common_ok)) { _, _ -> }
            .setOnDismissListener(CartDismissListener(this))
            .show()
    }

    /**
     * Built like showToCartDialog, but closing it runs OrderListDismissListener with this
     * fragment.
     */
    internal fun showToOrderOnPaymentErrorDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(getString(R.string.order_payment_error_title))
            .setMessage(getString(R.string.order_payment_error_message))
            .setPositiveButton(getString(R.string.common_ok)) { _, _ -> }
            .setOnDismissListener(OrderListDismissListener(this))
            .show()
    }

    // fun to show the various dialog
    fun showInput(input: Action.ShowInput): Observable<McResult<Unit>> =
        when (input) {
            is Action.ShowInput.Phone -> fromCallableResult<Unit>(AppScheduler.main) {
                // The text inputs (phone, name, note, lottery code) open InputDialog on the main
                // scheduler, prefilled with the view model's current value. Each gets a
                // field-specific callback and validator built with this fragment and is attached
                // to childFragmentManager.
                InputDialog.show(
                    title = getString(R.string.order_phone_number),
                    message = null,
                    text = viewModel.viewState.phoneNumber,
                    callback = PhoneInputCallback(this),
                    fragmentManager = childFragmentManager,
                    inputType = InputType.TYPE_CLASS_PHONE,
                    inputValidator = PhoneInputValidator(this)
                )
            }
            is Action.ShowInput.Name -> fromCallableResult<Unit>(AppScheduler.main) {
                // Plain text keyboard, unlike the phone input above.
                InputDialog.show(
                    title = getString(R.string.order_name),
                    message = null,
                    text = viewModel.viewState.name,
                    callback = NameInputCallback(this),
                    fragmentManager = childFragmentManager,
                    inputType = InputType.TYPE_CLASS_TEXT,
                    inputValidator = NameInputValidator(this)
                )
            }
            is Action.ShowInput.Note -> fromCallableResult<Unit>(AppScheduler.main) {
                InputDialog.show(
                    title = getString(R.string.order_note),
                    message = null,
                    text = viewModel.viewState.note,
                    callback = NoteInputCallback(this),
                    fragmentManager = childFragmentManager,
                    inputType = InputType.TYPE_CLASS_TEXT,
                    inputValidator = NoteInputValidator(this)
                )
            }
            is Action.ShowInput.LotteryCode -> fromCallableResult<Unit>(AppScheduler.main) {
                // The title comes from the profile lottery code string, but the value is read from
                // and saved through this screen's view state.
                InputDialog.show(
                    title = getString(R.string.profile_lottery_code),
                    message = null,
                    text = viewModel.viewState.lotteryCode,
                    callback = LotteryCodeInputCallback(this),
                    fragmentManager = childFragmentManager,
                    inputType = InputType.TYPE_CLASS_TEXT,
                    inputValidator = LotteryCodeInputValidator(this)
                )
            }
            else -> {
                // The other inputs wait 0 ms when the main destination is createOrderFragment and
                // 200 ms otherwise. The tick then goes to ChainedRequestFunction with the input
                // and this fragment.
                Observable.timer(if (navigator.mainCurrentDestination() == R.id.createOrderFragment) 0L else 200L, TimeUnit.MILLISECONDS)
                    .flatMap(ChainedRequestFunction(input, this) as io.reactivex.functions.Function<Long, Observable<McResult<Unit>>>)
            }
        }

    /**
     * Besides stopping the animation, this disables the layout, which turns off pull-to-refresh
     * until showLoading or onError enables it again.
     */
    fun hideLoading() {
        requireView().refreshSpinner.isRefreshing = false
        requireView().refreshSpinner.isEnabled = false
    }

    /**
     * Enabled before isRefreshing is set, mirroring hideLoading's reverse order.
     */
    private fun showLoading() {
        requireView().refreshSpinner.isEnabled = true
        requireView().refreshSpinner.isRefreshing = true
    }

    /**
     * Unlike hideLoading, this leaves the spinner enabled so the user can pull to refresh after an
     * error.
     */
    override fun onError(t: Throwable) {
        super.onError(t)
        hideLoading()
        requireView().refreshSpinner.isEnabled = true
    }

    /**
     * Removes the callback that onResume adds, so it is never registered twice.
     */
    override fun onPause() {
        super.onPause()
        backPressedCallback.remove()
    }

    /**
     * All subscriptions are made on every resume. actionSubject is subscribed before the state
     * stream so that actions pushed while handling a state are not dropped.
     */
    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        // flatMap lets actions run concurrently rather than cancelling earlier ones. Results are
        // delivered on the main scheduler.
        actionSubject.flatMap(ActionDispatchFunction(this) as io.reactivex.functions.Function<Action, Observable<McResult<Unit>>>).observeOn(AppScheduler.main).subscribeResultThenDispose()
        viewModel.getViewState().observeOn(AppScheduler.main).subscribeViewStateThenDispose { viewState ->
            render(viewState)

            // At most one follow-up per state, in priority order: creatingOrder,
            // selectingDeliveryTime, errorResult, successResult. Because let returns a non-null
            // Unit when errorResult exists, a state carrying both an error and a success only
            // sends HandleError.
            if (viewState.creatingOrder) {
                actionSubject.onNext(Action.CreateOrder)
            } else if (viewState.selectingDeliveryTime) {
                actionSubject.onNext(Action.ShowInput.Time)
            } else viewState.errorResult?.let { error ->
                actionSubject.onNext(Action.HandleError(error))
            } ?: viewState.successResult?.let { success ->
                actionSubject.onNext(Action.HandleSuccess(success))
            }
        }

        // actions
        requireView().confirmButton.throttleClicks().flatMap(SwitchMapFunction(this) as io.reactivex.functions.Function<Unit, Observable<McResult<Unit>>>).observeOn(AppScheduler.main).subscribeResultThenDispose()
        // Each completed check animation is passed to PermissionStatusConsumer with this fragment,
        // and the subscription is disposed through thenDispose.
        requireView().animatedCheckView.animationCompleted().subscribe(PermissionStatusConsumer(this)).thenDispose()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched through getNavigationHostViewModel for the createOrderNavigation graph, not for
        // this fragment alone.
        viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)
        // The toolbar arrow goes through the activity's back handling, so the enabled
        // backPressedCallback also swallows it.
        requireView().toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        requireView().refreshSpinner.setOnRefreshListener(RefreshListener(this))
        requireView().shippingFeeInfoImageView.setOnClickListener {
            // Read from the view model at tap time; the icon is only visible when the rendered
            // threshold is above zero.
            val shippingFeeThreshold = viewModel.viewState.shippingFeeThreshold!!
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.dialog_short_title_shipping_info))
                .setMessage(getString(R.string.dialog_message_shipping_info, shippingFeeThreshold.toString()))
                .setPositiveButton(getString(R.string.common_ok)) { _, _ -> }
                .show()
        }

        // Reset on every view creation, so a recreated view shows the spinner again until its
        // first render.
        firstRenderPending = true
        showLoading()

    }

    /**
     * Commands carried by actionSubject. Objects carry no data. Day carries whether it came from
     * the text view (true) or the layout (false). HandleError and HandleSuccess wrap the result
     * taken from the view state.
     */
    sealed class Action {
        object CreateOrder : Action()
        sealed class ShowInput : Action() {
            object DeliveryType : ShowInput()
            object Address : ShowInput()
            object Table : ShowInput()
            object OtherDestination : ShowInput()
            class Day(val selectingTime: Boolean) : ShowInput()
            object Time : ShowInput()
            object PaymentType : ShowInput()
            object Phone : ShowInput()
            object Note : ShowInput()
            object LotteryCode : ShowInput()
            object Name : ShowInput()
        }
        class HandleError(val error: ErrorResult) : Action()
        class HandleSuccess(val success: SuccessResult) : Action()
    }
}
