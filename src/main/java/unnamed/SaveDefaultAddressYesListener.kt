package unnamed

import android.content.DialogInterface
import com.torvifen.mc.ui.address.McAddressDialog

/**
 * "Yes" to keeping the address as the customer's (SaveDefaultAddressDialog): the address dialog
 * saves it before handing it over, as DialogClickListener2 does for the dialog.
 */
class SaveDefaultAddressYesListener(dialog: McAddressDialog) :
    DialogInterface.OnClickListener by DialogClickListener2(dialog)
