package com.torvifen.mc.ui.products.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.Either
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.ui.base.BaseBottomSheetDialogFragment
import kotlinx.android.synthetic.main.dialog_change_sales_point.view.*
import unnamed.ClearCartClickListener

/**
 * A bottom sheet listing contact entries ([adapter]): numbers, addresses or sales points to
 * choose (the home screen's HomeContactDialog, ChangeSalesPointDialog). Subclasses fill the list
 * and handle its taps; the choice of a sales point ends in [onConfigurationResult], which asks to
 * empty a cart filled at another sales point ([clearCart]).
 */
abstract class ChangeSalesPointDialogAbstract : BaseBottomSheetDialogFragment() {

    /**
     * Created with the dialog and attached to each new view in onViewCreated. Subclasses fill it.
     */
    val adapter = HomeContactsAdapter()

    /** Gives the names of the sales points listed. */
    private lateinit var salesPointsViewModel: CategoriesViewModel

    /** The title over the list; null shows none. */
    protected open val title: String?
        get() = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_change_sales_point, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every subclass gets the sales point names and the one bought from from this view model,
        // whatever else it lists.
        salesPointsViewModel = getViewModel(CategoriesViewModel::class)
        view.titleTextView.text = title
        // A null title leaves the title view hidden.
        view.titleTextView.isVisible = title != null
        view.contactsRecyclerView.layoutManager = LinearLayoutManager(view.context)
        view.contactsRecyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The names of the sales points, and the one bought from, for the entries that are sales
        // points; a sales point shown by several fidelity sales points takes the first one's name.
        salesPointsViewModel.getSalesPoints()
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { salesPoints ->
                val labels = salesPoints.groupBy { it.idSalesPoint }.mapValues { (_, rows) ->
                    getString(R.string.change_sales_point_item, rows.first().name, rows.first().city)
                }
                // The labels are keyed by idSalesPoint. The second argument is null when no sales
                // point is bought from.
                adapter.updateSalesPoints(labels, salesPoints.firstOrNull { it.buyFrom }?.idSalesPoint)
            }
    }

    /**
     * Empties the cart and then makes [salesPointId] the sales point bought from; called when the
     * customer agrees to empty it (ClearCartClickListener).
     */
    abstract fun clearCart(salesPointId: Long)

    /**
     * The outcome of choosing [salesPointId] to buy from: on success the dialog closes; a cart
     * filled at another sales point asks whether to empty it; other refusals are told, and errors
     * go to [onError].
     */
    fun onConfigurationResult(salesPointId: Long, configuration: Either<Throwable, SalesPointConfiguration>) {
        // Covers both sides of Either: success closes the dialog, and each failure is sorted
        // below.
        when (configuration) {
            is Either.Right -> {
                // Shown before dismiss. showToast skips it once there is no context.
                showToast(getString(R.string.change_sales_point_configured))
                dismiss()
            }
            is Either.Left -> {
                val error = configuration.value
                if (error is CategoriesViewModel.SalesPointValidationException) {
                    // Any other validation shows nothing.
                    when (error.validation) {
                        // The cart stays untouched until the customer confirms.
                        FiSalesPointValidation.CLEAR_CART -> askToClearCart(salesPointId)
                        FiSalesPointValidation.NO_SALES_POINT_AVAILABLE ->
                            showToast(getString(R.string.change_sales_point_none_available))
                        FiSalesPointValidation.NO_MOBILE_COMMERCE_SALES_POINT_SELECTED ->
                            showToast(getString(R.string.change_sales_point_cannot_buy_from))
                    }
                } else {
                    // Storage errors, and any other failure that is not a validation, end here.
                    onError(error)
                }
            }
        }
    }

    private fun askToClearCart(salesPointId: Long) {
        // requireContext throws if the dialog is detached. The cancel button only closes the
        // alert.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.change_sales_point_clear_cart_title)
            .setMessage(R.string.change_sales_point_clear_cart_message)
            .setPositiveButton(R.string.change_sales_point_clear_cart_confirm, ClearCartClickListener(this, salesPointId))
            .setNegativeButton(R.string.common_cancel, null)
            .show()
    }

    private fun showToast(message: String) {
        // No toast is shown once there is no context.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
