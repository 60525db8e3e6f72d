/*
 * Configures the shared sales-points screen with a back arrow and non-auth navigation. Saving a
 * configuration triggers the activity's back press, and does nothing when the fragment has no
 * activity.
 */
package com.torvifen.fidelity.ui.salesPoints

import androidx.navigation.NavDirections

class OtherSalesPointsFragment : SalesPointsFragment() {

    override fun getSalesPointsDetailDirection(salesPointId: Long): NavDirections {
        return OtherSalesPointsFragmentDirections.actionSalesPointsToSalesPointDetail(
            salesPointId
        )
    }

    override val navigationBackVisible: Boolean = true
    override val isAuthNavigation: Boolean = false

    override fun onConfigurationSaved() {
        activity?.onBackPressed()
    }
}
