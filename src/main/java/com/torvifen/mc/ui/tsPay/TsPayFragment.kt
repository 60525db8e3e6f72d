package com.torvifen.mc.ui.tsPay

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.common.android.view.LoadingSpinner
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import unnamed.DialogClickListener
import unnamed.DialogClickListener2
import unnamed.TsPayOrderListListener
import unnamed.ViewUpdateConsumer

/**
 * Pays an order on its TsPay payment page, shown in a WebView: [tsPayUrl], the link the backend
 * gave for the order (a fresh one is asked for when it is blank). Subclasses give the order
 * ([salesPointId], [orderId]) and the link from their navigation arguments.
 *
 * When the payment is done, the page sends the customer to its outcome address on the same site:
 * a path with the segment "success" (paid: the backend is told, then the order list shows) or
 * "failure" (not paid: the order stays in the order list, to be paid later). Until then, leaving
 * the page asks for confirmation and leads to the order list, where the order waits for its payment.
 */
open class TsPayFragment : BaseFragment(R.layout.fragment_ts_pay) {

    /**
     * A missing argument reads as 0, and without any arguments requireArguments throws.
     */
    open val salesPointId: Long get() = requireArguments().getLong(ARG_SALES_POINT_ID)

    open val orderId: String get() = requireArguments().getString(ARG_ORDER_ID).orEmpty()

    /**
     * A missing link reads as blank, which makes openPaymentPage ask the backend for one.
     */
    open val tsPayUrl: String get() = requireArguments().getString(ARG_TS_PAY_URL).orEmpty()

    lateinit var viewModel: TsPayViewModel

    /** Set once the page gave its outcome: the page can't be paid again. */
    private var outcomeReceived = false

    /** While the payment is open, back asks whether to leave it. */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = showLeaveDialog()
    }

    /**
     * The view is looked up on every use and this throws when there is no view, so it is only
     * usable between onViewCreated and onDestroyView.
     */
    private val webView: WebView get() = requireView().findViewById(R.id.tsPayWebView)

    private val loadingSpinner: LoadingSpinner get() = requireView().findViewById(R.id.loadingSpinner)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(TsPayViewModel::class)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The client is set before any page loads, so no outcome address slips past it.
        webView.webViewClient = PaymentPageClient()
        // A restored WebView has a url, so onResume does not open the payment page again.
        if (savedInstanceState != null) webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view may already be gone here, hence the null-safe lookup instead of webView, which
        // would throw.
        view?.findViewById<WebView>(R.id.tsPayWebView)?.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        // The page opens once: not over a restored or loaded page, and not after the outcome came.
        if (webView.url == null && !outcomeReceived) openPaymentPage()
    }

    override fun onPause() {
        backPressedCallback.remove()
        super.onPause()
    }

    /** Opens the order's payment page: the link given, or a fresh one from the backend. */
    private fun openPaymentPage() {
        val url = tsPayUrl
        if (url.isNotBlank()) {
            webView.loadUrl(url)
        } else {
            loadingSpinner.setLoading(true)
            viewModel.getTsPayLink(salesPointId, orderId)
                .observeOn(AppScheduler.main)
                .subscribeResultThenDispose(onError = { showPageErrorDialog() }) { link -> webView.loadUrl(link) }
        }
    }

    /** The page said the order was paid: the backend is told, then the order list shows. */
    private fun onPaid() {
        loadingSpinner.setLoading(true)
        // The order is paid, so leaving no longer asks for confirmation.
        backPressedCallback.isEnabled = false
        viewModel.setOrderPayed(salesPointId, orderId)
            .observeOn(AppScheduler.main)
            .doAfterNext(ViewUpdateConsumer(this))
            .subscribeResultThenDispose()
    }

    /** The page said the order was not paid: it stays in the order list, to be paid later. */
    private fun onNotPaid() {
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.order_payment_error_title)
            .setMessage(R.string.order_payment_error_message)
            .setPositiveButton(R.string.common_ok, DialogClickListener2(this))
            .show()
    }

    private fun showLeaveDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.payment_leave_title)
            .setMessage(R.string.payment_leave_message)
            .setPositiveButton(R.string.payment_leave, DialogClickListener(backPressedCallback, this))
            .setNegativeButton(R.string.payment_stay, null)
            .show()
    }

    /** The payment page can't be opened: the order waits in the order list. */
    private fun showPageErrorDialog() {
        loadingSpinner.setLoading(false)
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.payment_page_error_title)
            .setMessage(R.string.payment_page_error_message)
            .setPositiveButton(R.string.common_ok, TsPayOrderListListener(this))
            .show()
    }

    /** The outcome the page's address gives, or null while the payment is still open. */
    private fun outcomeOf(url: String?): Boolean? {
        // Whole path segments are matched. A path /order/success gives true, /successful gives
        // null, and with both segments present, paid wins. A null url gives null.
        val segments = url?.let { Uri.parse(it).pathSegments }.orEmpty()
        return when {
            OUTCOME_PAID in segments -> true
            OUTCOME_NOT_PAID in segments -> false
            else -> null
        }
    }

    /** Keeps the payment inside the WebView and watches for its outcome. */
    private inner class PaymentPageClient : WebViewClient() {

        /**
         * Both overloads go through handleOutcome, as older Android versions call only the string
         * one. Returning false keeps other links inside this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            handleOutcome(request.url?.toString())

        @Suppress("OverridingDeprecatedMember", "DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean = handleOutcome(url)

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // This also sees loads that bypass shouldOverrideUrlLoading, such as loadUrl. An
            // outcome here is handled without showing the spinner.
            if (!handleOutcome(url) && isAdded) loadingSpinner.setLoading(true)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            // After the outcome the spinner stays, as onPaid keeps it on while reporting.
            if (isAdded && !outcomeReceived) loadingSpinner.setLoading(false)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only a failing main page stops the payment. Errors of its subresources, and errors
            // after the outcome, are ignored.
            if (request.isForMainFrame && isAdded && !outcomeReceived) showPageErrorDialog()
        }

        /** True when [url] is the page's outcome, which is then handled here instead of loaded. */
        private fun handleOutcome(url: String?): Boolean {
            val paid = outcomeOf(url) ?: return false
            // The same address can reach several callbacks. Only the first handles it, yet every
            // one reports it as handled.
            if (!outcomeReceived && isAdded) {
                outcomeReceived = true
                if (paid) onPaid() else onNotPaid()
            }
            return true
        }
    }

    companion object {
        /** The argument names of the TsPay destinations. */
        const val ARG_SALES_POINT_ID = "salesPointId"
        const val ARG_ORDER_ID = "orderId"
        const val ARG_TS_PAY_URL = "tsPayUrl"

        /** Path segments of the payment page's outcome address. */
        private const val OUTCOME_PAID = "success"
        private const val OUTCOME_NOT_PAID = "failure"
    }
}
