package unnamed

import android.content.Intent
import android.view.View

/**
 * Action of the "missing customer device id" snack bar: the device is registered while the app
 * starts, so the app is started again from its launcher entry, clearing the current task. Shared
 * and stateless, it works from the clicked view's context.
 */
object MissingDeviceIdActionListener : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val activity = context.findBaseActivity()
        val restart = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // No launcher entry: the current activity is recreated instead; without a BaseActivity
        // nothing happens.
        if (restart == null) {
            activity?.recreate()
            return
        }
        // NEW_TASK because the view's context may not be an activity; CLEAR_TASK drops the current
        // screens.
        restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(restart)
    }
}
