package com.torvifen.fidelity.ui.salesPoints.detail

import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailFragment

/**
 * The detail of a sales point of the list (SalesPointsFragment), reached from it and so always
 * with a way back. The sales point comes as the "salesPointId" argument of the detail action.
 */
class FiSalesPointDetailFragment : McSalesPointDetailFragment() {

    /**
     * The back navigation always shows, since this detail is only opened from the list.
     */
    override val showBackNavigation: Boolean = true
}
