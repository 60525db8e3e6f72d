/*
 * Picks the next observable by folding a prepayment McResult. The error side goes to
 * InsertPendingOrderPayedOnError with the sales point, order and prepayment type. The success side
 * goes to McPrepaymentRightMapper with the order id. The folded value is then cast to
 * ObservableSource.
 */
package unnamed

import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class McPrepaymentResultMapper(
    private val repository: McOrderPayedRepository,
    private val salesPointId: Long,
    private val orderId: String,
    private val prepaymentType: McPrepaymentType
) : Function<McResult<*>, ObservableSource<*>> {

    override fun apply(result: McResult<*>): ObservableSource<*> {
        return result.fold(
            InsertPendingOrderPayedOnError(repository, salesPointId, orderId, prepaymentType),
            McPrepaymentRightMapper(repository, orderId)
        ) as ObservableSource<*>
    }
}
