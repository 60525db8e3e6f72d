/*
 * Handles an error by inserting a pending payed-order record for this sales point, order and
 * prepayment type. After that, it concat-maps through successConcatMap to ErrorResultFunction,
 * which carries the original throwable.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.repository.mc.McOrderPayedRepository

class InsertPendingOrderPayedOnError(
        val repository: McOrderPayedRepository,
        val salesPointId: Long,
        val orderId: String,
        val prepaymentType: McPrepaymentType) : (Throwable) -> Any {

    /**
     * The three record fields are fixed at construction, and only the throwable comes from invoke.
     */
    override operator fun invoke(t: Throwable) = repository.database.pendingOrderPayed
            .insertPendingOrderPayed(
                    salesPointId,
                    orderId,
                    prepaymentType)
            .successConcatMap(ErrorResultFunction(t))
}
