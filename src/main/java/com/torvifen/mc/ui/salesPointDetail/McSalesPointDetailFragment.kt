/*
 * Shows one sales point's details, loaded by McSalesPointDetailViewModel for the id read in
 * onViewCreated. onViewCreated binds the view model to that id and wires pull-to-refresh. onResume
 * subscribes to the view model's view state: each state that arrives stops the spinner and goes
 * through bind, and an error stops it and goes to onError. The class is open, so subclasses may
 * supply the id, hide the back icon or extend bind.
 */
package com.torvifen.mc.ui.salesPointDetail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.torvifen.mc.common.android.getDialIntent
import com.torvifen.mc.common.android.getEmailIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_sales_point_detail.*
import unnamed.ItemClickListener
import unnamed.ViewClickListener

/**
 * A sales point's detail: its picture, name and address (tapping the address or "directions"
 * opens a map), phone and email. The sales point comes as the "salesPointId" argument.
 */
open class McSalesPointDetailFragment : BaseFragment(R.layout.fragment_sales_point_detail) {

    companion object {
        /** The argument name the navigation graphs declare for the detail destinations. */
        const val ARG_SALES_POINT_ID = "salesPointId"
    }

    /** Whether the toolbar's back icon shows and goes back (ViewClickListener). */
    open val showBackNavigation: Boolean = true

    /**
     * getLong gives 0 when the key is missing, and requireArguments throws when the fragment has
     * no arguments at all.
     */
    protected open val salesPointId: Long
        get() = requireArguments().getLong(ARG_SALES_POINT_ID)

    protected lateinit var viewModel: McSalesPointDetailViewModel

    /* -------------------
    Lifecycle methods
    ------------------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(McSalesPointDetailViewModel::class)
        // Must run before onResume reads the view state; for an id already loaded the view model
        // keeps its state, so a recreated view does not reload.
        viewModel.init(salesPointId)

        if (showBackNavigation) toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener(ViewClickListener(this))

        // The refreshed details arrive through the view state subscribed in onResume, so this
        // subscription only starts the reload.
        refreshSpinner.setOnRefreshListener { viewModel.refresh().subscribe().thenDispose() }
        // The spinner shows until the details arrive.
        if (!contentLayout.isVisible) refreshSpinner.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.getViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose(onError = ::onDetailsError) { details ->
                refreshSpinner.isRefreshing = false
                bind(details)
            }
    }

    /* -------------------
    Protected methods
    ------------------- */

    protected open fun bind(details: McSalesPointDetails) {
        contentLayout.isVisible = true
        toolbar.title = details.name

        salesPointImageView.loadUrl(details.imageUrl)
        salesPointNameTextView.text = details.name

        salesPointAddressTextView.text = details.address
        // Both coordinates are needed: a latitude with a null longitude hides the directions
        // button and leaves the address untappable.
        val hasLocation = details.latitude != null && details.longitude != null
        directionsButton.isVisible = hasLocation
        if (hasLocation) {
            ItemClickListener(details, this).let {
                salesPointAddressTextView.setOnClickListener(it)
                directionsButton.setOnClickListener(it)
            }
        } else {
            // bind can run again after a refresh, so a listener left by an earlier state with
            // coordinates is cleared here.
            salesPointAddressTextView.setOnClickListener(null)
        }

        // A blank phone counts as absent: " " becomes null, which hides the row and makes its tap
        // do nothing.
        val phone = details.phone?.takeIf { it.isNotBlank() }
        salesPointPhoneTextView.isVisible = phone != null
        salesPointPhoneTextView.text = phone
        salesPointPhoneTextView.setOnClickListener { phone?.let { activity?.startSafeActivity(it.getDialIntent()) } }

        val email = details.email?.takeIf { it.isNotBlank() }
        salesPointEmailTextView.isVisible = email != null
        salesPointEmailTextView.text = email
        salesPointEmailTextView.setOnClickListener { email?.let { activity?.startSafeActivity(it.getEmailIntent()) } }
    }

    /* -------------------
    Private methods
    ------------------- */

    private fun onDetailsError(t: Throwable) {
        refreshSpinner.isRefreshing = false
        onError(t)
    }
}
