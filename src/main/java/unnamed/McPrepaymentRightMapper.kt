package unnamed

import com.torvifen.mc.repository.mc.McOrderPayedRepository

/**
 * The order's payment was reported: a pending report of it, if one was kept, is dropped.
 */
class McPrepaymentRightMapper(
    private val repository: McOrderPayedRepository,
    private val orderId: String
) : (Any?) -> Any {
    /**
     * The value is ignored; the order id given at construction picks the report.
     */
    override fun invoke(value: Any?): Any =
        repository.database.pendingOrderPayed.deletePendingOrderPayed(orderId)
}
