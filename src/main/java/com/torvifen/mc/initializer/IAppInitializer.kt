package com.torvifen.mc.initializer

import android.app.Application

/**
 * One piece of the work done once at application start. [AppInitializer] runs every one of them
 * from App.onCreate, in no particular order (they come as a Set), so none may rely on another
 * having run first.
 */
interface IAppInitializer {

    /**
     * Runs on the main thread inside App.onCreate, so start-up waits for it to return.
     */
    fun init(application: Application)
}
