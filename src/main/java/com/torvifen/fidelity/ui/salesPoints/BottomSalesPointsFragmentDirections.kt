/*
 * Builds the single navigation action from the bottom-tab sales-points screen to a sales point's
 * detail. It packs the id into a fresh Bundle under the salesPointId key each time arguments are
 * requested.
 */
package com.torvifen.fidelity.ui.salesPoints

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.fidelity.R

class BottomSalesPointsFragmentDirections private constructor() {
	companion object {
		fun actionSalesPointsToSalesPointDetail(salesPointId: Long): NavDirections =
				ActionSalesPointsToSalesPointDetail(salesPointId)
	}

	data class ActionSalesPointsToSalesPointDetail(
		val salesPointId: Long
	) : NavDirections {
		override fun getArguments(): Bundle {
			val result = Bundle()
			result.putLong("salesPointId", this.salesPointId)
			return result
		}

		override fun getActionId(): Int = R.id.actionSalesPointsToSalesPointDetail
	}
}
