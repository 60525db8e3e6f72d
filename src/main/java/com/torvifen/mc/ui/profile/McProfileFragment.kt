/*
 * Shows the signed-in customer's profile and lets them edit it and pick a Stripe payment card.
 * onViewCreated gets the view model and shows the spinner. Each onResume then subscribes to the
 * view state. Every customer emission fills the fields, sets up Stripe once if the customer has it
 * and a publishable key, shows or hides the card field, subscribes to payment data and stops the
 * spinner. Stripe's listener pushes card data and errors into a BehaviorSubject, which feeds the
 * card text view. onPause clears the subscribed flag so the next resume subscribes again.
 */
package com.torvifen.mc.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.stripe.android.CustomerSession
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McCustomer
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.stripe.StripeEphemeralKeyProvider
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.fragment_profile.*

class McProfileFragment : BaseFragment(R.layout.fragment_profile) {

    // Assigned in onViewCreated; onResume and the Stripe ephemeral key provider read it, so both
    // depend on that call having run first.
    lateinit var viewModel: McProfileViewModel

    // Both onResume and every view state emission call subscribePaymentSessionData, so this flag
    // keeps one resume to a single payment data subscription.
    private var subscribed = false

    // Holds the latest customer from the view state; it is overwritten on each emission and stays
    // null until the first one arrives.
    var customer: McCustomer? = null

    // A BehaviorSubject replays the last result, so a subscriber added after the Stripe listener
    // has already fired still gets the latest card data or error.
    private val paymentSessionDataSubject = BehaviorSubject.create<McResult<PaymentSessionData>>()

    // Becomes true only after every setup step succeeds; if any step throws, it stays false and
    // the next view state emission runs the whole setup again.
    private var stripeInitialized = false

    private lateinit var paymentSession: PaymentSession

    // Ephemeral keys for the customer session are fetched through the view model with the API
    // version Stripe asks for.
    private fun initStripe(publishableKey: String) {
        try {
            if (stripeInitialized.not()) {
                PaymentConfiguration.init(requireContext(), publishableKey)

                CustomerSession.initCustomerSession(
                    requireContext(),
                    StripeEphemeralKeyProvider { apiVersion -> viewModel.getStripeEphemeralKey(apiVersion) },
                    false
                )
                val paymentSessionConfig = PaymentSessionConfig.Builder()
                    .setShippingInfoRequired(false)
                    .setShippingMethodsRequired(false)
                    .setShouldShowGooglePay(false)
                    .build()
                // The card dialog and onActivityResult read this lateinit property only once
                // stripeInitialized is set below.
                paymentSession = PaymentSession(this, paymentSessionConfig)
                // Errors become an McError whose message is the code and text joined by a space,
                // for example "7 Network error"; new data becomes a success. Both go to the
                // subject.
                paymentSession.init(object : PaymentSession.PaymentSessionListener {
                    override fun onCommunicatingStateChanged(isCommunicating: Boolean) = Unit
                    override fun onError(errorCode: Int, errorMessage: String) =
                        paymentSessionDataSubject.onNext(Throwable("$errorCode $errorMessage").toMcError())

                    override fun onPaymentSessionDataChanged(data: PaymentSessionData) =
                        paymentSessionDataSubject.onNext(data.toMcSuccess())
                })
                stripeInitialized = true
            }
        } catch (throwable: Throwable) {
            // A failure in any step is passed to onError, and stripeInitialized stays false, which
            // keeps the card field hidden.
            onError(throwable)
        }
    }

    private fun stopLoading() = loadingSpinner.setRefreshing(false)

    private fun subscribePaymentSessionData() {
        if (!subscribed) {
            paymentSessionDataSubject
                .observeOn(AppScheduler.main)
                .subscribeResultThenDispose { data ->
                    // No payment method leaves the field empty; a method without card shows "XXXX"
                    profileStripeCardTextView.setText(
                        data.paymentMethod?.let { paymentMethod ->
                            paymentMethod.card?.let { card -> "${card.brand} - ${card.last4}" } ?: "XXXX"
                        }
                    )
                }
            subscribed = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent, or arriving before Stripe is set up (after the process was
        // recreated), are not forwarded to the payment session.
        if (data != null && stripeInitialized) {
            paymentSession.handlePaymentData(requestCode, resultCode, data)
        }
    }

    override fun onPause() {
        super.onPause()
        // The next onResume can subscribe to payment data again.
        subscribed = false
    }

    // View state, refresh, card and address subscriptions are all created again on every resume.
    override fun onResume() {
        super.onResume()
        viewModel.viewState
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose {
                customer = it

                profileEmailTextView.setText(it.email)
                profileNameTextView.setText(it.name)
                profilePhoneTextView.setText(it.phone)
                profileAddressTextView.setText(it.address?.display)
                profileEmailTextInputLayout.visibility = View.VISIBLE
                profileNameTextInputLayout.visibility = View.VISIBLE
                profilePhoneTextInputLayout.visibility = View.VISIBLE
                profileAddressTextInputLayout.visibility = View.VISIBLE
                lotteryCodeTextInputLayout.visibility = View.VISIBLE

                // Copied to a local val so the null check smart-casts it for initStripe.
                val stripeKey = it.stripePublishableKey
                if (it.hasStripe && stripeKey != null) {
                    initStripe(stripeKey)
                }
                // For example, hasStripe true with a null key skips setup, so the field is GONE.
                profileStripeCardTextInputLayout.visibility =
                    if (it.hasStripe && stripeInitialized) View.VISIBLE else View.GONE
                lotteryCodeCardTextView.setText(it.lotteryCode)

                // Runs after initStripe, so the payment listener is already registered when the
                // subscription is made.
                subscribePaymentSessionData()
                stopLoading()
            }
        loadingSpinner.setOnRefreshListener { viewModel.refresh() }
        subscribePaymentSessionData()
        profileStripeCardTextView
            .throttleClicks()
            .subscribe {
                AlertDialog
                    .Builder(requireContext())
                    .setItems(arrayOf("Aggiungi una carta di credito", "Seleziona una carta di credito")) { _, action ->
                        when (action) {
                            0 -> {
                            }
                            // The card field, the only way to open this dialog, is visible only
                            // once stripeInitialized is true, which is when paymentSession has
                            // been assigned.
                            1 -> paymentSession.presentPaymentMethodSelection()
                        }
                    }
                    .show()
            }
            .thenDispose()
        // The address dialog opens with the address from the view model's current state, which is
        // null before the first load.
        profileAddressTextView
            .throttleClicks()
            .subscribe { addAddressDialog(viewModel.address) }
            .thenDispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getNavigationHostViewModel(R.id.profileNavigation, McProfileViewModel::class)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        profileNameTextView.setOnClickListener(::requestMcName)
        profilePhoneTextView.setOnClickListener(::requestMcPhoneNumber)
        lotteryCodeCardTextView.setOnClickListener(::requestMcLotteryCode)
        // The spinner keeps spinning until the first customer emission reaches stopLoading in
        // onResume.
        loadingSpinner.setRefreshing(true)
    }
}
