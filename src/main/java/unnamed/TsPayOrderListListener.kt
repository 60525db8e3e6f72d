/*
 * Dialog button handler that dismisses the dialog and leaves the TsPay screen for the order list.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.mc.ui.tsPay.TsPayFragment

class TsPayOrderListListener(val fragment: TsPayFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
        // Disabling the callback first stops it from intercepting back presses during and after
        // the navigation.
        fragment.backPressedCallback.isEnabled = false
        fragment.navigator.navigateToOrderList()
    }
}
