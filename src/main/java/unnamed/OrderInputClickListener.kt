/*
 * Click listener that pushes a show-input action into the create-order screen's action subject:
 * kind 0 asks for the day input with false, kind 1 the note, and any other kind the address.
 */
package unnamed

import android.view.View
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class OrderInputClickListener(
	private val fragment: CreateOrderFragment,
	private val kind: Int
) : View.OnClickListener {
	override fun onClick(v: View) {
		with(fragment) {
			when (kind) {
				0 -> actionSubject.onNext(CreateOrderFragment.Action.ShowInput.Day(false))
				1 -> actionSubject.onNext(CreateOrderFragment.Action.ShowInput.Note)
				else -> actionSubject.onNext(CreateOrderFragment.Action.ShowInput.Address)
			}
		}
	}
}
