package com.torvifen.fidelity

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The global actions of the main navigation graph (the MainActivity's), reachable from every
 * destination of it. None carries arguments.
 */
class MainNavigationDirections private constructor() {
    /**
     * Each call builds a new ActionOnlyNavDirections with an empty arguments bundle. navigate()
     * throws IllegalArgumentException if an id does not resolve from the current destination.
     */
    companion object {
        fun actionSplashToMain(): NavDirections = ActionOnlyNavDirections(R.id.actionSplashToMain)

        fun actionSplashToSalesPoints(): NavDirections =
            ActionOnlyNavDirections(R.id.actionSplashToSalesPoints)

        fun actionWelcomeToMain(): NavDirections = ActionOnlyNavDirections(R.id.actionWelcomeToMain)

        fun actionWelcomeToSalesPoints(): NavDirections =
            ActionOnlyNavDirections(R.id.actionWelcomeToSalesPoints)
    }
}
