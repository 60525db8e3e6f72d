/*
 * Builds the navigation actions available from the sign-in sales-points screen. The detail action
 * carries the sales point id in a Bundle, and the main action carries no arguments. The splash and
 * welcome actions are handed off to MainNavigationDirections, so this class exposes them as well.
 */
package com.torvifen.fidelity.ui.salesPoints

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torvifen.fidelity.MainNavigationDirections
import com.torvifen.fidelity.R

class AuthSalesPointsFragmentDirections private constructor() {
	companion object {
		fun actionSalesPointsToMain(): NavDirections =
				ActionOnlyNavDirections(R.id.actionSalesPointsToMain)

		fun actionSalesPointsToSalesPointDetail(salesPointId: Long): NavDirections =
				ActionSalesPointsToSalesPointDetail(salesPointId)

		fun actionSplashToMain(): NavDirections =
				MainNavigationDirections.actionSplashToMain()

		fun actionSplashToSalesPoints(): NavDirections =
				MainNavigationDirections.actionSplashToSalesPoints()

		fun actionWelcomeToMain(): NavDirections =
				MainNavigationDirections.actionWelcomeToMain()

		fun actionWelcomeToSalesPoints(): NavDirections =
				MainNavigationDirections.actionWelcomeToSalesPoints()
	}

	data class ActionSalesPointsToSalesPointDetail(
		val salesPointId: Long
	) : NavDirections {
		override fun getArguments(): Bundle {
			val result = Bundle()
			// This key must match the argument name the detail destination declares, or the id
			// will not reach it under that name.
			result.putLong("salesPointId", this.salesPointId)
			return result
		}

		override fun getActionId(): Int = R.id.actionSalesPointsToSalesPointDetail
	}
}
