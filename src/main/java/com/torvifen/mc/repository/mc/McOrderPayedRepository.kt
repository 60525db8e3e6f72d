package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.justExceptionResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.local.OrderDb
import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody
import unnamed.CallableTask
import unnamed.McPrepaymentResultMapper
import unnamed.PendingOrderCheck
import unnamed.TsPayLinkResultToObservable

/**
 * Paying a prepaid order: the payment provider's secret or link, and telling the backend the order
 * was paid. A report that fails is kept as a pending one (PendingOrderPayedLocalSource) to be sent
 * again; an order with a pending report counts as paid and is not offered for payment again.
 */
@Reusable
class McOrderPayedRepository @Inject constructor(
    localSource: LocalSource,
    networkSource: NetworkSource
) {

    /** Where the pending reports are kept (read by InsertPendingOrderPayedOnError). */
    val database: LocalSource = localSource

    /**
     * The backend the secrets, links and payment reports go to. It is public like database, and
     * McPrepaymentResultMapper is given this whole repository.
     */
    val network: NetworkSource = networkSource

    /**
     * The Stripe client secret of a Stripe order still waiting for its payment. Fails when the
     * order's payment is already pending its report.
     */
    fun getStripeSecret(idSalesPoint: Long, orderId: String): Observable<McResult<String>> =
        checkNotPayed(orderId)
            .successConcatMap { network.order.getStripeSecret(idSalesPoint, orderId).required("Stripe secret") }
            .successConcatMap { secret ->
                @Suppress("UNCHECKED_CAST")
                Observable.fromCallable(CallableTask(secretResult = secret)) as Observable<McResult<String>>
            }

    /**
     * The TsPay link where the customer pays a TsPay order still waiting for its payment. Fails
     * when the order's payment is already pending its report.
     */
    fun getTsPayLink(idSalesPoint: Long, orderId: String): Observable<McResult<String>> =
        checkNotPayed(orderId)
            .successConcatMap { network.order.getTsPayLinkToSaveUrl(idSalesPoint, orderId).required("TsPay link") }
            .successConcatMap(TsPayLinkResultToObservable)

    /** The publishable key the Stripe payment screen needs, from the customer's profile. */
    fun getStripePublishableKey(): Observable<McResult<String>> =
        network.profile.getCustomer().successMap { it.stripePublishableKey.requiredField("Stripe publishable key") }

    /**
     * The payment provider's ephemeral key for [apiVersion], raw as its SDK reads it; failures are
     * errors of the stream, as the SDK takes them.
     */
    fun getStripeEphemeralKey(apiVersion: String): Observable<ResponseBody> =
        network.profile.getStripeEphemeralKey(apiVersion)
            .concatMap { result -> result.fold({ Observable.error<ResponseBody>(it) }, { Observable.just(it) }) }

    /**
     * Tells the backend the order was paid by [prepaymentType]. On success a pending report of the
     * order is dropped; on failure the report is kept as pending, and the error still comes out.
     */
    fun putOrderPayed(idSalesPoint: Long, orderId: String, prepaymentType: McPrepaymentType): Observable<McResult<Unit>> =
        network.order.putOrderPayed(idSalesPoint, orderId, prepaymentType)
            .toUnitResult()
            .concatMap(
                McPrepaymentResultMapper(this, idSalesPoint, orderId, prepaymentType)
                    .typed<McResult<Unit>, Observable<McResult<Unit>>>()
            )

    /** Sends the pending report of the order again; fails when the order has none. */
    fun retryOrderPayed(orderId: String): Observable<McResult<Unit>> =
        database.pendingOrderPayed.getPendingOrderPayed(orderId)
            .take(1)
            .successConcatMap { pending ->
                pending.value?.let { putOrderPayed(it.salesPointId, it.orderId, it.prepaymentType) }
                    ?: justExceptionResult(McException.NullField("Pending order payed"))
            }

    /** The orders whose payment report is pending, again whenever they change. */
    fun getPendingOrdersPayed(): Observable<McResult<List<OrderDb>>> =
        database.pendingOrderPayed.getPendingOrdersPayed()

    /** Goes on only when the order has no pending payment report (PendingOrderCheck). */
    private fun checkNotPayed(orderId: String): Observable<McResult<Unit>> =
        database.pendingOrderPayed.getPendingOrderPayed(orderId)
            .take(1)
            .successConcatMap(PendingOrderCheck)
}

/** A result whose value may be null as one that fails with [McException.NullField] then. */
internal fun <T : Any> Observable<McResult<T?>>.required(fieldName: String): Observable<McResult<T>> =
    map { result -> result.fold({ it.toMcError() }, { it?.toMcSuccess() ?: McException.NullField(fieldName).toMcError() }) }
