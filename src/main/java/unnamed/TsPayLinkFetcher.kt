package unnamed

import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.McExternalWorkflowStatus
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.mc.McPrepaymentStatus
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.repository.mc.required
import io.reactivex.Observable

/**
 * This fetches a pay link to save for the given sales point and order.
 */
class TsPayLinkFetcher(
    private val repository: McCommonRepository,
    private val idSalesPoint: Long,
    private val orderId: String
) : (McOrderDetail) -> Observable<*> {

    /**
     * idSalesPoint and orderId come from the constructor, not from orderDetail; the detail is only
     * checked.
     */
    override fun invoke(orderDetail: McOrderDetail): Observable<*> {
        // The link is a TsPay one: an order that is not a TsPay order still requested and waiting
        // for its payment fails here, and no link is asked for it.
        orderDetail.run {
            // All three checks give the same message, so the error does not say which failed; the
            // throw happens in invoke, before any request is built.
            when {
                order.paymentType != McExternalOrdersPaymentType.TSPAY ->
                        Throwable("wrong paymentType or status")
                order.paymentStatus != McPrepaymentStatus.WAITING ->
                        Throwable("wrong paymentType or status")
                order.status != McExternalWorkflowStatus.REQUESTED ->
                        Throwable("wrong paymentType or status")
                else -> null
            }
        }?.let { throw it }
        // The result goes through TsPayLinkResultToObservable, and only on success, because
        // of successConcatMap.
        return repository.network.order.getTsPayLinkToSaveUrl(idSalesPoint, orderId)
            .required("TsPay link")
            .successConcatMap(TsPayLinkResultToObservable)
    }
}
