/*
 * Runs the step that follows a successful order, chosen by the kind of success result. A completed
 * order plays the check animation in the fragment's own view. A result that needs payment sends
 * the fragment's navigator to a TsPay or Stripe payment screen, built from the result's sales
 * point and order ids.
 */
package unnamed

import android.view.View
import com.torvifen.mc.common.android.view.AnimatedCheckView
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.createOrder.viewState.SuccessResult

class CreateOrderResultAction(private val result: SuccessResult, private val fragment: CreateOrderFragment) : () -> Unit {
    override fun invoke() {
        when (result) {
            is SuccessResult.Completed -> {
                // `view!!` throws if the fragment's view no longer exists when this runs.
                fragment.view!!.findViewById<AnimatedCheckView>(R.id.animatedCheckView).animateCheck()
            }
            is SuccessResult.ToTsPay -> {
                // The screen receives the sales point id, the order id and the TsPay URL, in that
                // order.
                fragment.navigator.goTo(
                    Screen.McScreen.CreateOrderScreen.TsPay(
                        result.salesPointId,
                        result.orderId,
                        result.tsPayUrl
                    )
                )
            }
            is SuccessResult.ToStripe -> {
                // Stripe also needs the publishable key, the amount and the client secret to take
                // the payment.
                fragment.navigator.goTo(
                    Screen.McScreen.CreateOrderScreen.Stripe(
                        result.salesPointId,
                        result.orderId,
                        result.stripePublishableKey,
                        result.amount,
                        result.stripeClientSecret
                    )
                )
            }
        }
    }

}
