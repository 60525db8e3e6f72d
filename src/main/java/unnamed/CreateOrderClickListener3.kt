/*
 * Routes a click by the row position fixed at construction. Position 0 asks for payment-type input
 * and 1 for lottery-code input, both through the fragment's action subject. Any other position
 * goes back.
 */
package unnamed

import android.view.View

import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class CreateOrderClickListener3(
    @JvmField val fragment: CreateOrderFragment,
    @JvmField val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> fragment.actionSubject.onNext(CreateOrderFragment.Action.ShowInput.PaymentType)
            1 -> fragment.actionSubject.onNext(CreateOrderFragment.Action.ShowInput.LotteryCode)
            else -> fragment.activity?.onBackPressed()
        }
    }
}
