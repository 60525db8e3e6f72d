/*
 * A single dialog button listener whose constructor fixes a kind code: confirm the selected
 * address, pass an input dialog's text to its callback, or leave the payment screen for the order
 * list. The which argument is never read.
 */
package unnamed

import android.content.DialogInterface
import com.google.android.material.textfield.TextInputEditText
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.ui.address.ConfirmAction
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.dialog.InputDialog
import com.torvifen.mc.ui.tsPay.TsPayFragment

// One dialog button listener shared by several screens; [kind] selects which target and behaviour apply.
class DialogClickListener2 private constructor(private val kind: Int, private val target: Any) : DialogInterface.OnClickListener {
	constructor(target: McAddressDialog) : this(0, target)
	@Suppress("Unused") constructor(target: InputDialog) : this(1, target)
	constructor(target: TsPayFragment) : this(2, target)

	@Suppress("UNUSED_PARAMETER")
	override fun onClick(dialog: DialogInterface, which: Int) {
		when (kind) {
			0 -> {
				val addressDialog = target as McAddressDialog
				val address: Address? = addressDialog.selectedAddress
				// With no address selected, nothing is confirmed, but the dialog is still
				// dismissed.
				if (address != null) {
					addressDialog.onAddressConfirmed()
					addressDialog.confirmActions.onNext(ConfirmAction.SaveAsDefault(address))
				}
				dialog.dismiss()
			}
			1 -> {
				val inputDialog = target as InputDialog
				// The flag is cleared before the callback runs. If the dialog or field is missing,
				// toString on the null text yields the string "null".
				inputDialog.cancelled = false
				inputDialog.callback(inputDialog.dialog?.findViewById<TextInputEditText>(R.id.input)?.text.toString())
			}
			else -> {
				val fragment = target as TsPayFragment
				dialog.dismiss()
				// The back-press handler is turned off before navigating to the order list.
				fragment.backPressedCallback.isEnabled = false
				fragment.navigator.navigateToOrderList()
			}
		}
	}
}
