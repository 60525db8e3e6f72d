package unnamed

import android.content.DialogInterface
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment

/**
 * The OK button of two confirmation dialogs; the constructor used picks the screen it acts on.
 */
class OrderAddressOkListener private constructor(private val kind: Int, private val fragment: Any) :
    DialogInterface.OnClickListener {

    /** The order screen's "address not located" dialog: the address is kept as it is and the order goes on. */
    constructor(fragment: CreateOrderFragment) : this(0, fragment)

    /** The delete account screen's confirmation: the account is deleted. */
    constructor(fragment: McDeleteAccountFragment) : this(1, fragment)

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Closed first; the action below doesn't depend on the dialog.
        dialog.dismiss()
        when (kind) {
            // acceptAddress keeps the address as located, and creatingOrder is set again so the
            // order goes on.
            0 -> with(fragment as CreateOrderFragment) {
                // Observed on the main thread, as this state drives the screen.
                viewModel.updateViewState { acceptAddress().copy(creatingOrder = true) }
                    .observeOn(AppScheduler.main)
                    .subscribeResultThenDispose()
            }
            else -> (fragment as McDeleteAccountFragment).onDeleteConfirmed()
        }
    }
}
