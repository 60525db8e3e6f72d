package com.torvifen.mc.ui.auth.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R

/**
 * The splash's own action in main_navigation; the way on to the main screen or the sales point
 * choice goes through the navigator (the app's global actions).
 */
class SplashFragmentDirections private constructor() {
    companion object {
        /**
         * A plain action with no arguments; R.id.actionSplashToWelcome must be an action available
         * from the splash destination.
         */
        fun actionSplashToWelcome(): NavDirections = ActionOnlyNavDirections(R.id.actionSplashToWelcome)
    }
}
