/*
 * A click listener that, on any click, shows the unexpected-error dialog on the bound activity for
 * the stored error. Every tag value leads to that same call.
 */
package unnamed

import android.view.View
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.base.showUnexpectedErrorDialog

class SwitchErrorClickListener(val error: Throwable, val activity: BaseActivity,
                               val tag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (tag) {
            0 -> showUnexpectedErrorDialog(activity, error)
            1 -> showUnexpectedErrorDialog(activity, error)
            2 -> showUnexpectedErrorDialog(activity, error)
            else -> showUnexpectedErrorDialog(activity, error)
        }
    }

}
