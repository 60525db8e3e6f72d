/*
 * Opens a contact link from HomeFragment in the target chosen by kind: 0 is the browser, 1
 * Facebook, 2 Twitter, and any other value Google Plus. Each intent is launched through
 * startSafeActivity on the fragment's activity.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.mc.common.android.getBrowserIntent
import com.torvifen.mc.common.android.getFacebookIntent
import com.torvifen.mc.common.android.getGooglePlusIntent
import com.torvifen.mc.common.android.getTwitterIntent
import com.torvifen.mc.common.android.startSafeActivity

class ContactLinkClickListener(
        val fragment: HomeFragment,
        val link: String,
        val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.activity?.startSafeActivity(link.getBrowserIntent())
            // The Facebook and Twitter intents need the PackageManager, and nothing starts if the
            // fragment has no activity.
            1 -> fragment.activity?.packageManager?.let {
                fragment.activity?.startSafeActivity(link.getFacebookIntent(it))
            }
            2 -> fragment.activity?.packageManager?.let {
                fragment.activity?.startSafeActivity(link.getTwitterIntent(it))
            }
            else -> fragment.activity?.startSafeActivity(link.getGooglePlusIntent())
        }
    }
}
