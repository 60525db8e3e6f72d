/*
 * Builds a CreateOrderResult from the submitted order plus the order reply and wraps it as a
 * successful McResult. Sales point, amount and payment type come from the captured order, while
 * the id, payment link and client secret come from the reply.
 */
package unnamed

import arrow.core.Either

import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderResult
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.CreateOrderResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess

class CreateOrderResultMapper(
    private val order: CreateOrder
) : (MobileCommerceOrderResult) -> McResult<Either<CreateOrderResult, Nothing>> {

    override fun invoke(mobileCommerceOrderResult: MobileCommerceOrderResult): McResult<Either<CreateOrderResult, Nothing>> {
        val idSalesPoint = order.idSalesPoint
        // Only the id goes through requiredField, labelled orderId; the two link fields are passed
        // on as given.
        val orderId = mobileCommerceOrderResult.id.requiredField("orderId")
        val amount = order.amount
        val paymentType = order.paymentType
        val tspayLinkToSaveUrl = mobileCommerceOrderResult.tspayLinkToSaveUrl
        val stripeClientSecret = mobileCommerceOrderResult.stripeClientSecret
        val result = CreateOrderResult(
            idSalesPoint, orderId, paymentType, amount, tspayLinkToSaveUrl,
            stripeClientSecret, null
        )
        // The result sits on the Left side and the Right type is Nothing, so no Right value can be
        // built here.
        val either: Either<CreateOrderResult, Nothing> = Either.Left(result)
        return either.toMcSuccess()
    }
}
