package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.torvifen.mc.ui.base.BaseActivity

/**
 * Action of the "missing access token" snack bar: the session is gone, so the user is sent to the
 * login. Shared and stateless, it finds the activity through the clicked view's context and does
 * nothing when that is not a BaseActivity.
 */
object MissingAccessTokenActionListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.findBaseActivity()?.navigator?.navigateToLogin()
    }
}

/**
 * The BaseActivity behind [this], unwrapping theme and other context wrappers; null when there is
 * none.
 */
internal fun Context.findBaseActivity(): BaseActivity? {
    var context: Context? = this
    // An activity is itself a ContextWrapper, so it is checked before unwrapping; the loop ends at
    // the first plain Context.
    while (context is ContextWrapper) {
        if (context is BaseActivity) return context
        // A null baseContext also ends the loop.
        context = context.baseContext
    }
    return null
}
