package com.torvifen.mc.ui.address

import com.torvifen.mc.model.mc.Address

/**
 * What the customer did to confirm the address dialog (SwitchMapFunction turns each into a
 * [ConfirmResult]).
 */
sealed class ConfirmAction {
    /** The confirm button: the address shown is checked first. */
    object ConfirmPressed : ConfirmAction()

    /** Asked whether to keep the address as the customer's: yes. */
    class SaveAsDefault(val address: Address) : ConfirmAction()

    /** Asked whether to keep the address as the customer's: no. */
    class ContinueWithoutSaving(val address: Address) : ConfirmAction()
}
