/*
 * Returns the cart item id of the first order item at the given row, else null.
 */
package unnamed

import com.torvifen.mc.model.mc.CreateOrder

class FindCartItemIdByRow(@JvmField val order: CreateOrder) : (Number) -> Long? {
    /**
     * The row is truncated by toInt, so 2.7 matches row 2.
     */
    override fun invoke(row: Number): Long? = order.items.firstOrNull { it.rowNumber == row.toInt() }?.cartItemId
}
