package unnamed

import com.torvifen.mc.ui.auth.splash.SplashFragment

/**
 * After the log-out offered when the start failed, starts the app again: without a session it
 * goes on to the welcome screen.
 */
class LogoutResultHandler(private val fragment: SplashFragment) : (Unit) -> Unit {

    override fun invoke(result: Unit) {
        // Re-emitting the trigger runs the splash start again from the beginning.
        fragment.trigger.onNext(Unit)
    }
}
