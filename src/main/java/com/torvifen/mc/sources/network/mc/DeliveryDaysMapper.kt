/*
 * Turns a working-periods response into delivery days: each slot with a start time becomes one
 * DeliveryTime for its date, and the per-slot days are then merged by date, keeping the order in
 * which dates first appear. A zero count of available orders or orderable pieces drops the slot; a
 * null count keeps it.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.WorkingPeriodsAvailableResponse
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.model.mc.DeliveryTime

class DeliveryDaysMapper(
    val workingTimeSlotSize: Int?
) : (WorkingPeriodsAvailableResponse) -> List<DeliveryDay> {
	override fun invoke(response: WorkingPeriodsAvailableResponse): List<DeliveryDay> {
		val deliveryTimes = response.slots.orEmpty().mapNotNull { rawTime ->
			val start = rawTime.start?.dateTime ?: return@mapNotNull null
			val availableOrders = rawTime.availableOrdersAmount
			// If the available orders amount is 0, the delivery time is discarded
			if (availableOrders?.signum() == 0) return@mapNotNull null

			// If the number of orderable pieces is 0, the delivery time is discarded
			val orderablePieces = rawTime.availablePiecesOrderable
			if (orderablePieces?.signum() == 0) return@mapNotNull null

			// A null workingTimeSlotSize makes the slot end at its start; isAvailable is false
			// only when availableDeliverableOrders is exactly 0.
			return@mapNotNull DeliveryTime(
				from = start,
				to = start.plusMinutes(workingTimeSlotSize ?: 0),
				isAvailable = rawTime.availableDeliverableOrders == null || rawTime.availableDeliverableOrders != 0,
				availableOrdersAmount = availableOrders,
				availablePiecesOrderable = orderablePieces
			).let { deliveryTime -> DeliveryDay(rawTime.start?.dateTime?.toLocalDate() ?: return@mapNotNull null, listOf(deliveryTime)) }
		}
		return deliveryTimes
			.groupBy { it.day }
			.map { DeliveryDay(it.key, it.value.flatMap(DeliveryDay::times)) }
	}
}
