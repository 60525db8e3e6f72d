/*
 * Configures the shared sales-points screen for the bottom-tab flow: no back arrow and non-auth
 * navigation. A saved configuration is confirmed with a snackbar, and nothing here navigates away.
 */
package com.torvifen.fidelity.ui.salesPoints

import androidx.navigation.NavDirections
import com.torvifen.fidelity.R

class BottomSalesPointsFragment : SalesPointsFragment() {

    override fun getSalesPointsDetailDirection(salesPointId: Long): NavDirections {
        return BottomSalesPointsFragmentDirections.actionSalesPointsToSalesPointDetail(
            salesPointId
        )
    }

    override val navigationBackVisible: Boolean = false
    override val isAuthNavigation: Boolean = false

    override fun onConfigurationSaved() {
        val message = getString(R.string.sales_point_configured)
        showSnackBar(message)
    }
}
