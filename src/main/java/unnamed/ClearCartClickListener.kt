/*
 * A dialog button listener that clears the cart for the salesPointId it was built with and then
 * dismisses the dialog.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialogAbstract

class ClearCartClickListener constructor(private val dialog: ChangeSalesPointDialogAbstract, private val salesPointId: Long) : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, which: Int) {
    dialog.clearCart(salesPointId)
    di.dismiss()
  }

}
