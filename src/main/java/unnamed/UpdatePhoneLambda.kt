/*
 * Sends the phone number to the profile view model and subscribes through the fragment's
 * subscribeResultThenDispose.
 */
package unnamed

import com.torvifen.mc.ui.profile.McProfileFragment

class UpdatePhoneLambda(val fragment: McProfileFragment): (String) -> Unit {
    override operator fun invoke(phone: String) {
        with(fragment) { viewModel.updatePhone(phone).subscribeResultThenDispose() }
    }
}
