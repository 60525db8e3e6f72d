/*
 * Forwards an address to the profile fragment's view model and returns whatever updateAddress
 * returns.
 */
package unnamed

import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.ui.profile.McProfileFragment

class UpdateProfileAddressLambda(
    private val fragment: McProfileFragment
) : (Address) -> Any {

    override fun invoke(address: Address): Any = fragment.viewModel.updateAddress(address)
}
