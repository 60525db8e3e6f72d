package com.torvifen.mc.sources.network.mc.api

import com.torvifen.cassanova.mobile.commerce.entity.impl.Bill
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillSorts
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderPayedRequest
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderResult
import com.torvifen.cassanova.mobile.commerce.entity.impl.StripeSecretResult
import com.torvifen.cassanova.mobile.commerce.entity.impl.TsPayLinkToSaveUrlResult
import com.torvifen.cassanova.mobile.commerce.entity.impl.WorkingPeriodsAvailableFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.WorkingPeriodsAvailableResponse
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signed-in customer's orders: delivery slots, creation, the order list, cancellation and
 * payment. Orders are bills whose order part carries delivery and payment.
 */
interface McOrderApi {

    /**
     * The delivery slots of the sales point that start between the filter's start and end, with
     * what can still be ordered in each.
     */
    @POST("mc/salesPoints/{idSalesPoint}/workingPeriods/available")
    fun getWorkingPeriods(
        @Path("idSalesPoint") idSalesPoint: Long,
        @Body filter: WorkingPeriodsAvailableFilter
    ): Observable<McResult<WorkingPeriodsAvailableResponse>>

    /**
     * Creates the order [bill] for the customer's fidelity identifier. An order that is not valid
     * is answered without id and number, with a responseCode ("1404": items of another merchant)
     * and an errorMessage. A TsPay order gets its link, a Stripe order its client secret.
     */
    @POST("mc/salesPoints/{idSalesPoint}/orders")
    fun createOrder(
        @Path("idSalesPoint") idSalesPoint: Long,
        @Query("idFidelityIdentifier") idFidelityIdentifier: Long,
        @Body bill: Bill
    ): Observable<McResult<MobileCommerceOrderResult>>

    /**
     * A page of the customer's orders matching [filter] (sent as JSON, null: all), each bill with
     * only the [fields] asked for, sorted by [sorts].
     */
    @GET("mc/orders")
    fun getOrders(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("filter") filter: MobileCommerceOrderFilter?,
        @Query("fields") fields: BillFields,
        @Query("sorts") sorts: BillSorts?
    ): Observable<McResult<Page<Bill>>>

    /**
     * Cancels an order still requested; 404 for an order that is not the customer's, 409 for one
     * already canceled or rejected.
     */
    @POST("mc/salesPoints/{idSalesPoint}/orders/{idOrder}/cancel")
    fun cancelOrder(
        @Path("idSalesPoint") idSalesPoint: Long,
        @Path("idOrder") idOrder: String
    ): Observable<McResult<Unit?>>

    /**
     * Tells the backend that the customer paid a prepaid order, and how.
     */
    @PUT("mc/salesPoints/{idSalesPoint}/orders/{idOrder}/payed")
    fun putOrderPayed(
        @Path("idSalesPoint") idSalesPoint: Long,
        @Path("idOrder") idOrder: String,
        @Body body: MobileCommerceOrderPayedRequest
    ): Observable<McResult<Unit?>>

    /**
     * The TsPay link where the customer pays a TsPay order still waiting for its payment.
     */
    @GET("mc/salesPoints/{idSalesPoint}/orders/{idOrder}/tsPayLink")
    fun getTsPayLinkToSaveUrl(
        @Path("idSalesPoint") idSalesPoint: Long,
        @Path("idOrder") idOrder: String
    ): Observable<McResult<TsPayLinkToSaveUrlResult?>>

    /**
     * The Stripe client secret of a Stripe order still waiting for its payment.
     */
    @GET("mc/salesPoints/{idSalesPoint}/orders/{idOrder}/stripeSecret")
    fun getStripeSecret(
        @Path("idSalesPoint") idSalesPoint: Long,
        @Path("idOrder") idOrder: String
    ): Observable<McResult<StripeSecretResult?>>
}
