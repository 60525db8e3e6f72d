package com.torvifen.mc.ui.profile

import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.ui.address.McAddressDialog
import unnamed.UnitResultFactory
import unnamed.UpdateProfileAddressLambda

/**
 * Opens the address dialog on the customer's [address]: the address confirmed becomes the
 * customer's (McProfileViewModel.updateAddress, which reloads the profile), without asking
 * whether to keep it; cancelling changes nothing.
 */
fun McProfileFragment.addAddressDialog(address: Address?) {
    // Shown on the child fragment manager, so the dialog belongs to this fragment.
    McAddressDialog.show(childFragmentManager, address, false, UpdateProfileAddressLambda(this), UnitResultFactory)
}
