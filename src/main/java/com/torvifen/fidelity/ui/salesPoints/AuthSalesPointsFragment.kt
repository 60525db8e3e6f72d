/*
 * Configures the shared sales-points screen for the sign-in flow: details open through this flow's
 * own action, no back arrow is shown, and saving a configuration goes straight to the main screen.
 */
package com.torvifen.fidelity.ui.salesPoints

import androidx.navigation.NavDirections

class AuthSalesPointsFragment : SalesPointsFragment() {

    override fun getSalesPointsDetailDirection(salesPointId: Long): NavDirections {
        return AuthSalesPointsFragmentDirections.actionSalesPointsToSalesPointDetail(
            salesPointId
        )
    }

    override val navigationBackVisible: Boolean = false
    override val isAuthNavigation: Boolean = true

    override fun onConfigurationSaved() {
        navigator.navigateToMainScreen()
    }
}
