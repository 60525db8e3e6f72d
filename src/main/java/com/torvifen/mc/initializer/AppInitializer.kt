package com.torvifen.mc.initializer

import android.app.Application
import javax.inject.Inject

/**
 * Runs the app's start-up work: every [IAppInitializer] that the component collects. Called once,
 * from App.onCreate, after injection and before any activity is created.
 */
class AppInitializer @Inject constructor(
    private val initializers: Set<@JvmSuppressWildcards IAppInitializer>
) {

    /**
     * An exception from one initializer ends the loop, so those after it in the Set's order don't
     * run.
     */
    fun init(application: Application) {
        initializers.forEach { it.init(application) }
    }
}
