package com.torvifen.fidelity.initializer

import android.app.Application
import com.torvifen.fidelity.navigator.FiNavigator
import com.torvifen.mc.initializer.IAppInitializer
import javax.inject.Inject

/**
 * Lets [FiNavigator] follow MainActivity and MainFragment through the Application's lifecycle
 * callbacks. Runs from App.onCreate, so before MainActivity is created, as FiNavigator requires.
 */
class NavigatorInitializer @Inject constructor() : IAppInitializer {

    /**
     * This class does no work and holds no state of its own; it only hands the Application to
     * FiNavigator.
     */
    override fun init(application: Application) {
        FiNavigator.init(application)
    }
}
