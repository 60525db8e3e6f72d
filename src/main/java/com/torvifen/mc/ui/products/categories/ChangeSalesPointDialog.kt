package com.torvifen.mc.ui.products.categories

import android.os.Bundle
import android.view.View
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.fi.FiAccount
import java.util.concurrent.TimeUnit
import unnamed.ChangeSalesPointConfigurationHandler

/**
 * The sales points the customer can buy from, opened from the catalogue (PhoneClickListener); a
 * tap makes that one the sales point bought from, emptying the cart first if the customer agrees
 * (see ChangeSalesPointDialogAbstract.onConfigurationResult).
 */
class ChangeSalesPointDialog : ChangeSalesPointDialogAbstract() {

    companion object {
        /**
         * Takes no arguments. The sales points come from the view model on resume.
         */
        fun newInstance(): ChangeSalesPointDialog = ChangeSalesPointDialog()
    }

    lateinit var viewModel: CategoriesViewModel

    override val title: String
        get() = getString(R.string.change_sales_point_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(CategoriesViewModel::class)
    }

    override fun onResume() {
        super.onResume()
        // One entry per buyable idSalesPoint, listed again whenever the stored sales points change
        // while the dialog is resumed.
        viewModel.getBuyableSalesPoints()
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { salesPoints -> adapter.updateItems(salesPoints) }

        // Only sales points are listed here, so every entry is a City.
        adapter.getAdapterEvents()
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            .observeOn(AppScheduler.main)
            .subscribe { point ->
                (point as? FiAccount.SalesPoint.City)?.let { configureSalesPoint(it) }
            }
            .thenDispose()
    }

    /**
     * Each tap that passes the 400 ms throttle starts its own configuration, and taps within 400
     * ms of it are dropped. The outcome goes to ChangeSalesPointConfigurationHandler.
     */
    private fun configureSalesPoint(point: FiAccount.SalesPoint.City) {
        viewModel.configureSalesPoint(point.salesPointId)
            .observeOn(AppScheduler.main)
            .subscribe(ChangeSalesPointConfigurationHandler(this, point))
            .thenDispose()
    }

    /**
     * The entry is rebuilt from the id alone.
     */
    override fun clearCart(salesPointId: Long) {
        viewModel.clearCartAndConfigureSalesPoint(salesPointId)
            .observeOn(AppScheduler.main)
            .subscribe(ChangeSalesPointConfigurationHandler(this, FiAccount.SalesPoint.City(salesPointId)))
            .thenDispose()
    }
}
