package com.torvifen.mc.ui.address

import com.torvifen.mc.model.mc.Address

/**
 * Where a [ConfirmAction] leads the address dialog.
 */
sealed class ConfirmResult {
    /** The address has no coordinates: it can't be used. */
    object NotValid : ConfirmResult()

    /** Ask whether to keep the address as the customer's before going on. */
    object AskForSave : ConfirmResult()

    /** The address is chosen: the dialog hands it over and closes. */
    class Done(val address: Address) : ConfirmResult()
}
