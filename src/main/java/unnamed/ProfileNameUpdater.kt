/*
 * Sends a new profile name to the fragment's view model and subscribes to the update through
 * subscribeResultThenDispose.
 */
package unnamed

import com.torvifen.mc.ui.profile.McProfileFragment

class ProfileNameUpdater(private val fragment: McProfileFragment) : (String) -> Unit {

    override fun invoke(name: String) {
        with(fragment) {
            viewModel.updateName(name).subscribeResultThenDispose()
        }
    }
}
