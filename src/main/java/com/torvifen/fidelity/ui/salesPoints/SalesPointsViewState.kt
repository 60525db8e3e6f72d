package com.torvifen.fidelity.ui.salesPoints

import com.torvifen.mc.model.fi.FiSalesPointItem
import com.torvifen.mc.model.mc.ConfigureSalesPoints
import java.util.Locale

/**
 * What the sales points screen shows: the sales points with the customer's choices as edited on
 * the screen, and the choices as they are stored, so the screen knows whether there is anything
 * to save.
 */
data class SalesPointsViewState(
    val salesPoints: List<SalesPoint>,
    val savedBuyFromSalesPointId: Long?,
    val savedNotifyFromFidelitySalesPointIds: Set<Long>
) {

    /**
     * One row of the list. [salesPointId] is the sales point bought from and shown in the detail,
     * [fidelitySalesPointId] the one notifications come from; [distance] is null while the
     * device's location is unknown.
     */
    data class SalesPoint(
        val salesPointId: Long,
        val fidelitySalesPointId: Long,
        val name: String,
        val address: String,
        val distance: String?,
        val imageUrl: String?,
        val canBuyFrom: Boolean,
        val buyFrom: Boolean,
        val notifiedFrom: Boolean
    )

    /** The sales point chosen to buy from on the screen; null while none is. */
    val buyFromSalesPointId: Long?
        get() = salesPoints.firstOrNull { it.buyFrom }?.salesPointId

    /** The fidelity sales points chosen on the screen to get notifications from. */
    val notifyFromFidelitySalesPointIds: List<Long>
        get() = salesPoints.filter { it.notifiedFrom }.map { it.fidelitySalesPointId }.distinct()

    /** Whether the choices on the screen differ from the stored ones. */
    val hasChanges: Boolean
        get() = buyFromSalesPointId != savedBuyFromSalesPointId ||
                notifyFromFidelitySalesPointIds.toSet() != savedNotifyFromFidelitySalesPointIds

    /**
     * True only for a row with this id that can be bought from; an id missing from the list gives
     * false, so buyFrom() then returns the state unchanged.
     */
    fun canBuyFrom(salesPointId: Long): Boolean =
        salesPoints.any { it.salesPointId == salesPointId && it.canBuyFrom }

    /**
     * [salesPointId] becomes the only sales point bought from; a sales point that can't be bought
     * from leaves the choice as it is.
     */
    fun buyFrom(salesPointId: Long): SalesPointsViewState =
        if (!canBuyFrom(salesPointId)) this
        else copy(salesPoints = salesPoints.map { it.copy(buyFrom = it.salesPointId == salesPointId) })

    /** Turns the notifications of the rows of [salesPointId] on or off. */
    fun notifyFrom(salesPointId: Long, notify: Boolean): SalesPointsViewState =
        copy(salesPoints = salesPoints.map { if (it.salesPointId == salesPointId) it.copy(notifiedFrom = notify) else it })

    /** The choices on the screen, as the repository stores them. */
    fun toConfigureSalesPoints(): ConfigureSalesPoints =
        ConfigureSalesPoints(buyFromSalesPointId, notifyFromFidelitySalesPointIds)

    /** The same state once its choices have been stored. */
    fun saved(): SalesPointsViewState =
        copy(
            savedBuyFromSalesPointId = buyFromSalesPointId,
            savedNotifyFromFidelitySalesPointIds = notifyFromFidelitySalesPointIds.toSet()
        )

    companion object {

        // formatDistance: 999.9 m shows as "999 m", since toInt() truncates; 1234 m shows as "1.2
        // km", or "1,2 km" in a locale with a decimal comma.
        private const val METERS_IN_KILOMETER = 1000f

        // Builds the state from the repository's items. The stored choices are the ones the items
        // come with, so a fresh state has no changes.
        fun from(items: List<FiSalesPointItem>): SalesPointsViewState {
            // distance stays null for an item without distanceMeters.
            val salesPoints = items.map { item ->
                SalesPoint(
                    salesPointId = item.salesPoint.idSalesPoint,
                    fidelitySalesPointId = item.salesPoint.idFidelitySalesPoint,
                    name = item.salesPoint.name,
                    address = item.salesPoint.address,
                    distance = item.distanceMeters?.let(::formatDistance),
                    imageUrl = item.salesPoint.imageUrl,
                    canBuyFrom = item.canBuyFrom,
                    buyFrom = item.buyFrom,
                    notifiedFrom = item.notifyFrom
                )
            }
            // The saved fields start empty only until saved() fills them from the choices the
            // items came with.
            val state = SalesPointsViewState(salesPoints, null, emptySet())
            // When several items come with buyFrom set, the first of them counts as the stored
            // choice.
            return state.saved()
        }

        /** "350 m" below a kilometre, "1.2 km" from there on. */
        fun formatDistance(meters: Float): String =
            if (meters < METERS_IN_KILOMETER) String.format(Locale.getDefault(), "%d m", meters.toInt())
            else String.format(Locale.getDefault(), "%.1f km", meters / METERS_IN_KILOMETER)
    }
}
