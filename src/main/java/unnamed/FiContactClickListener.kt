/*
 * Click listener on the home fragment. Mode 0 opens an email intent for the account's first email;
 * any other mode opens a dial intent for its first phone number.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.mc.common.android.getDialIntent
import com.torvifen.mc.common.android.getEmailIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.model.fi.FiAccount

class FiContactClickListener(val fragment: HomeFragment, val account: FiAccount, val mode: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(mode) {
            // first() throws NoSuchElementException on an empty list; nothing opens when the
            // fragment has no activity.
            0 -> fragment.activity?.startSafeActivity(account.emails.first().email.getEmailIntent())
            else -> fragment.activity?.startSafeActivity(account.phoneNumbers.first().phoneNumber.getDialIntent())
        }
    }
}
