package com.torvifen.mc.initializer

import android.app.Application
import com.torvifen.mc.singleton.StringsSingleton
import javax.inject.Inject

/** Gives [StringsSingleton] the Application, whose resources it reads strings from. */
class StringsSingletonInitializer @Inject constructor() : IAppInitializer {

    override fun init(application: Application) {
        // The Application, not a screen's context, since it lives as long as the process.
        StringsSingleton.init(application)
    }
}
