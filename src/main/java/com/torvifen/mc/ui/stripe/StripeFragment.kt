/*
 * Runs one card payment with the Stripe SDK for an order a subclass describes. onViewCreated
 * configures the SDK and a payment session whose listener pushes each card choice or failure into
 * paymentSession. onResume renders that subject as the card label, wires the pay button and takes
 * over back. The confirmation result arrives in onActivityResult and reaches
 * PaymentResultCallback, which reports a successful payment through StripeViewModel.setOrderPayed
 * and otherwise offers a retry. The back callback is added on each resume and removed on pause, so
 * it only acts while the screen is in front.
 */
package com.torvifen.mc.ui.stripe

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.stripe.android.ApiResultCallback
import com.stripe.android.CustomerSession
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import com.torvifen.mc.common.android.view.LoadingSpinner
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import unnamed.DialogClickListener
import unnamed.EphemeralKeyRequest
import unnamed.SwitchConsumer
import unnamed.ViewBindingConsumer
import unnamed.ViewClickListener
import unnamed.ViewUpdateConsumer

/**
 * Pays an order by card through Stripe: the customer picks a saved card, then the payment intent
 * ([stripeClientSecret], for [total]) is confirmed with it; once it went through, the backend is told
 * and the order list shows. Subclasses give the order and the payment from their navigation
 * arguments.
 */
abstract class StripeFragment : BaseFragment(R.layout.fragment_stripe) {

    /**
     * Read from onViewCreated on (key, total) and after the payment (sales point, order), so
     * subclasses must supply them by then.
     */
    abstract val stripePublishableKey: String
    abstract val stripeClientSecret: String
    abstract val total: BigDecimal
    abstract val salesPointId: Long
    abstract val orderId: String

    lateinit var viewModel: StripeViewModel

    /** The Stripe client confirming the payment. */
    lateinit var stripe: Stripe

    /** The customer's payment session (card chosen), or why it failed. */
    val paymentSession: BehaviorSubject<McResult<PaymentSessionData>> = BehaviorSubject.create()

    /**
     * The payment went through but telling the backend failed (the report is kept to be sent
     * again): paying again is not offered, the error is shown instead.
     */
    var pendingError: Throwable? = null

    /**
     * Stays unset if initStripe throws before assigning it, which is why choosePaymentMethod and
     * onActivityResult check isInitialized.
     */
    private lateinit var stripePaymentSession: PaymentSession

    /** While the payment screen is open, back asks whether to leave it. */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = showLeaveDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(StripeViewModel::class)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ViewClickListener(this))
        view.findViewById<TextView>(R.id.stripeTotalTextView).text = total.toPriceString()
        view.findViewById<TextView>(R.id.stripeCardTextView).setOnClickListener { choosePaymentMethod() }
        setLoading(false)
        initStripe()
    }

    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        // A BehaviorSubject replays its latest result, so a resumed screen shows the card chosen
        // before; an error result shows the choose prompt.
        paymentSession
            .observeOn(AppScheduler.main)
            .subscribe { result ->
                result.fold(
                    { showCard(null) },
                    { data -> showCard(data) }
                )
            }
            .thenDispose()
        requireView().findViewById<Button>(R.id.stripePayButton).throttleClicks()
            .subscribe(SwitchConsumer(this))
            .thenDispose()
    }

    override fun onPause() {
        backPressedCallback.remove()
        super.onPause()
    }

    @Suppress("DEPRECATION", "OverridingDeprecatedMember")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!::stripe.isInitialized) return
        // Stripe claims the result of the payment confirmation; any other result with data goes to
        // the payment session, which reads the card selection from it.
        val handled = stripe.onPaymentResult(requestCode, data, PaymentResultCallback())
        if (!handled && data != null && ::stripePaymentSession.isInitialized) {
            stripePaymentSession.handlePaymentData(requestCode, resultCode, data)
        }
    }

    /** No card is chosen yet: the customer is asked to choose one. */
    fun onPaymentMethodMissing() {
        setLoading(false)
        showSnackBar(getString(R.string.payment_card_missing))
        choosePaymentMethod()
    }

    /** The payment went through and the backend knows: the order is paid. */
    fun completeWithoutError() {
        setLoading(false)
        // With back no longer intercepted and the dialog not cancelable, OK is the only way on
        // from here.
        backPressedCallback.isEnabled = false
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.payment_completed_title)
            .setMessage(R.string.payment_completed_message)
            .setPositiveButton(R.string.common_ok) { _, _ -> ViewBindingConsumer(this).accept(Unit) }
            .show()
    }

    /**
     * Every error path clears the loading overlay before the base handling.
     */
    override fun onError(t: Throwable) {
        setLoading(false)
        super.onError(t)
    }

    private fun initStripe() {
        try {
            // The configuration must be set before the customer session and the payment session
            // are created, as the SDK reads the publishable key from it.
            PaymentConfiguration.init(requireContext(), stripePublishableKey)
            CustomerSession.initCustomerSession(requireContext(), StripeEphemeralKeyProvider(EphemeralKeyRequest(this)), false)
            stripe = Stripe(requireContext(), stripePublishableKey)
            // Shipping and Google Pay are turned off, so the session only picks a card.
            stripePaymentSession = PaymentSession(
                this,
                PaymentSessionConfig.Builder()
                    .setShippingInfoRequired(false)
                    .setShippingMethodsRequired(false)
                    .setShouldShowGooglePay(false)
                    .build()
            )
            stripePaymentSession.init(object : PaymentSession.PaymentSessionListener {
                override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                    // The SDK may report after the fragment is detached; setLoading also returns
                    // when the view is gone.
                    if (isAdded) setLoading(isCommunicating)
                }

                // Code and message share one text, e.g. 400 and "Bad key" give "400 Bad key"; as
                // an error result it resets the card label to the prompt.
                override fun onError(errorCode: Int, errorMessage: String) =
                    paymentSession.onNext(Throwable("$errorCode $errorMessage").toMcError())

                override fun onPaymentSessionDataChanged(data: PaymentSessionData) =
                    paymentSession.onNext(data.toMcSuccess())
            })
        } catch (throwable: Throwable) {
            // Any failure while setting up leaves the card label on the prompt and is shown as an
            // error.
            paymentSession.onNext(throwable.toMcError())
            onError(throwable)
        }
    }

    private fun choosePaymentMethod() {
        if (::stripePaymentSession.isInitialized) stripePaymentSession.presentPaymentMethodSelection()
    }

    private fun showCard(data: PaymentSessionData?) {
        // Brand and last four digits fill the card format, a missing one as an empty string; a
        // method without card data shows its id, and no method at all gets the choose prompt.
        val card = data?.paymentMethod?.let { method ->
            method.card?.let { getString(R.string.payment_card_display, it.brand.orEmpty(), it.last4.orEmpty()) }
                ?: method.id
        }
        requireView().findViewById<TextView>(R.id.stripeCardTextView).text = card ?: getString(R.string.payment_card_choose)
    }

    private fun setLoading(loading: Boolean) {
        // Callbacks can arrive after the view is destroyed, so a missing view is skipped.
        val view = view ?: return
        view.findViewById<LoadingSpinner>(R.id.loadingSpinner).setLoading(loading)
        view.findViewById<View>(R.id.disablingView).visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showLeaveDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.payment_leave_title)
            .setMessage(R.string.payment_leave_message)
            .setPositiveButton(R.string.payment_leave, DialogClickListener(backPressedCallback, this))
            .setNegativeButton(R.string.payment_stay, null)
            .show()
    }

    /** The payment was declined or abandoned: the customer may try again or pay later. */
    private fun showNotPaidDialog() {
        // Retry only closes the dialog, leaving the pay button to start again; later is handled by
        // the same DialogClickListener as leaving.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_payment_error_title)
            .setMessage(R.string.payment_not_completed_message)
            .setPositiveButton(R.string.payment_retry, null)
            .setNegativeButton(R.string.payment_later, DialogClickListener(backPressedCallback, this))
            .show()
    }

    /** How the confirmed payment ended. */
    private inner class PaymentResultCallback : ApiResultCallback<PaymentIntentResult> {
        override fun onSuccess(result: PaymentIntentResult) {
            if (!isAdded) return
            // Only SUCCEEDED reports the payment; every other outcome, such as a canceled or
            // failed one, gets the not-paid dialog.
            if (result.outcome == StripeIntentResult.Outcome.SUCCEEDED) {
                // Not tied to the screen's pause: the report must reach the backend (or be kept).
                viewModel.setOrderPayed(salesPointId, orderId)
                    .observeOn(AppScheduler.main)
                    .subscribe { reported ->
                        pendingError = reported.fold({ it }, { null })
                        // pendingError, set just above, is kept even when detached: the failure's
                        // throwable, or null once the report succeeded; only the screen update
                        // needs the fragment.
                        if (isAdded) ViewUpdateConsumer(this@StripeFragment).accept(reported)
                    }
            } else {
                // The overlay is cleared first so the pay button can be used again after the
                // dialog.
                setLoading(false)
                showNotPaidDialog()
            }
        }

        override fun onError(e: Exception) {
            // Errors arriving after the fragment left are dropped.
            if (isAdded) this@StripeFragment.onError(e)
        }
    }
}
