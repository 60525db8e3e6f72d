/*
 * Sends a new, possibly null, lottery code to the profile fragment's view model and subscribes
 * once, disposing after the result.
 */
package unnamed

import com.torvifen.mc.ui.profile.McProfileFragment

class LotteryCodeUpdater(val profileFragment: McProfileFragment) : (String?) -> Unit {

    override operator fun invoke(code: String?) {
        with(profileFragment) {
            viewModel.updateLotteryCode(code).subscribeResultThenDispose()
        }
    }
}
