package com.torvifen.fidelity.ui.salesPoints

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.Either
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.fidelity.R
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.PermissionSubject
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_sales_points.*
import unnamed.SalesPointDetailAction
import unnamed.SelectSalesPointLambda
import unnamed.ViewBindingConsumer
import unnamed.ViewUpdateConsumer

/**
 * The sales points list: tapping a card chooses the sales point to buy from, the check box turns
 * its notifications on or off, "details" opens its detail; the button saves the choices. Where
 * the screen is shown (sign-in, bottom navigation, other menu) decides what follows a save.
 */
abstract class SalesPointsFragment : BaseFragment(R.layout.fragment_sales_points) {

    /** The action of the graph hosting this screen that opens the detail of [salesPointId]. */
    abstract fun getSalesPointsDetailDirection(salesPointId: Long): NavDirections

    /**
     * Whether the toolbar shows a back arrow.
     */
    protected abstract val navigationBackVisible: Boolean

    /** In the sign-in flow the choice has to be confirmed before going on, even unchanged. */
    protected abstract val isAuthNavigation: Boolean

    /** What follows a successful save. */
    protected abstract fun onConfigurationSaved()

    private lateinit var viewModel: SalesPointsViewModel

    /**
     * Kept with the fragment, so its rows survive a view recreation; onViewCreated checks them to
     * skip the spinner.
     */
    private val adapter = SalesPointsAdapter()

    /** Asks for the location permission on the model's behalf; outlives the view. */
    private val permissionSubject = PermissionSubject(this)

    /** Pull to refresh and the error's retry action. */
    private val refreshSubject = PublishSubject.create<Unit>()

    /* -------------------
    Lifecycle methods
    ------------------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(SalesPointsViewModel::class)

        if (navigationBackVisible) {
            toolbar.setNavigationIcon(R.drawable.ic_back)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // Hidden until the first view state decides whether to show it.
        saveButton.hide()
        // The spinner shows until the first list arrives; a recreated view with rows skips it.
        if (adapter.items.isEmpty()) showLoading()
        // Only emits here. The subscription made in onResume shows the spinner and starts the
        // reload.
        refreshSpinner.setOnRefreshListener { refreshSubject.onNext(Unit) }
    }

    override fun onResume() {
        super.onResume()

        // Passes this fragment's requester on every resume, so a permission request reaches the
        // screen now shown.
        viewModel.getViewState(permissionSubject::requestPermissions)
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose(onError = ::onViewStateError) { viewState ->
                refreshSpinner.isRefreshing = false
                adapter.updateItems(viewState.salesPoints)
                // The value is true in the sign-in flow even with nothing changed, so the choice
                // can be confirmed there; elsewhere it needs unsaved changes.
                ViewBindingConsumer(saveButton).accept(isAuthNavigation || viewState.hasChanges)
            }

        // doOnNext runs before the subscriber, so the spinner shows before the reload starts.
        refreshSubject
            .doOnNext(ViewUpdateConsumer(this))
            .subscribe(ViewBindingConsumer(this))
            .thenDispose()

        // Selection and notification changes only edit the screen's state; nothing is stored until
        // the save button is used.
        adapter.getAdapterEvents()
            .observeOn(AppScheduler.main)
            .subscribe { event ->
                when (event) {
                    is SalesPointsAdapter.Event.Selected -> selectSalesPoint(event)
                    is SalesPointsAdapter.Event.Notification ->
                        viewModel.update { it.notifyFrom(event.salesPointId, event.notify) }
                            .subscribeResultThenDispose()
                    is SalesPointsAdapter.Event.Details -> openSalesPointDetail(event)
                }
            }
            .thenDispose()

        // switchMap: a new tap drops the result of a save still running, so only the latest save
        // reaches onConfigurationResult.
        saveButton.throttleClicks()
            .switchMap { viewModel.configureSalesPoints() }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(onNext = ::onConfigurationResult)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The permission subject handles its own requests and returns false for any other, which
        // goes to the default handling.
        if (!permissionSubject.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /* -------------------
    Called by the unnamed consumers
    ------------------- */

    /** Reloads the list (ViewBindingConsumer). */
    fun refresh() {
        // Before the first getViewState there is no list to reload, and the model answers Unit at
        // once.
        viewModel.refresh().subscribe().thenDispose()
    }

    /** Shows the pull-to-refresh spinner (ViewUpdateConsumer). */
    fun showLoading() {
        refreshSpinner.isRefreshing = true
    }

    /* -------------------
    Private methods
    ------------------- */

    private fun onViewStateError(t: Throwable) {
        // The spinner is stopped here too, or it would keep spinning after a failed load.
        refreshSpinner.isRefreshing = false
        onError(t)
    }

    private fun selectSalesPoint(event: SalesPointsAdapter.Event.Selected) {
        // A sales point that can't be bought from stays unselected; the customer is told why.
        if (viewModel.currentViewState?.canBuyFrom(event.salesPointId) == false) {
            showSnackBar(getString(R.string.sales_points_cannot_buy_from))
            return
        }
        viewModel.update(SelectSalesPointLambda(event)).subscribeResultThenDispose()
    }

    /**
     * Opens the detail through the action of the graph hosting this screen; where that graph has
     * none, the app's navigator finds the detail screen (SalesPointDetailAction).
     */
    private fun openSalesPointDetail(event: SalesPointsAdapter.Event.Details) {
        val direction = getSalesPointsDetailDirection(event.salesPointId)
        val navController = findNavController()
        // Checked first because navigate throws IllegalArgumentException for an action the current
        // destination doesn't have.
        if (navController.currentDestination?.getAction(direction.actionId) != null) {
            navController.navigate(direction)
        } else {
            SalesPointDetailAction(this, event).invoke()
        }
    }

    private fun onConfigurationResult(result: Either<FiSalesPointValidation, Unit>) {
        // Right hands over to the hosting screen. Each Left value is told to the customer, except
        // CLEAR_CART, which asks first.
        when (result) {
            is Either.Right -> onConfigurationSaved()
            is Either.Left -> when (result.value) {
                FiSalesPointValidation.NO_SALES_POINT_AVAILABLE ->
                    showSnackBar(getString(R.string.sales_points_none_available))
                FiSalesPointValidation.NO_MOBILE_COMMERCE_SALES_POINT_SELECTED ->
                    showSnackBar(getString(R.string.sales_points_choose_buy_from))
                FiSalesPointValidation.CLEAR_CART -> askToClearCart()
            }
        }
    }

    /** The cart holds products of another sales point: saving empties it, if the customer agrees. */
    private fun askToClearCart() {
        // Confirming clears the cart and saves again, and the result comes back to
        // onConfigurationResult, so a further validation is shown the same way. Cancel leaves both
        // the cart and the choices unsaved.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.sales_points_clear_cart_title)
            .setMessage(R.string.sales_points_clear_cart_message)
            .setPositiveButton(R.string.sales_points_clear_cart_confirm) { _, _ ->
                viewModel.clearCartAndConfigureSalesPoints()
                    .observeOn(AppScheduler.main)
                    .subscribeResultThenDispose(onNext = ::onConfigurationResult)
            }
            .setNegativeButton(R.string.common_cancel, null)
            .show()
    }
}
