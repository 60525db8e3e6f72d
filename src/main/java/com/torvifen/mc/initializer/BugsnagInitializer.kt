package com.torvifen.mc.initializer

import android.app.Application
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.torvifen.mc.sources.settings.ISettingsSource
import javax.inject.Inject

/**
 * Starts crash reporting with the API key of the manifest (meta-data
 * `com.bugsnag.android.API_KEY`). Only a production build reports; any other one runs under the
 * development stage, whose errors are not reported.
 */
class BugsnagInitializer @Inject constructor(private val settingsSource: ISettingsSource) : IAppInitializer {

    override fun init(application: Application) {
        val configuration = Configuration.load(application)
        // isProd alone decides the stage: any build that isn't production reports as development.
        configuration.releaseStage = if (settingsSource.isProd) PRODUCTION else DEVELOPMENT
        // Compared with releaseStage as a string, so both must use the same constant.
        configuration.enabledReleaseStages = setOf(PRODUCTION)
        // The configuration is read at start, so the stage settings above must come before this
        // call.
        Bugsnag.start(application, configuration)
    }

    private companion object {
        const val PRODUCTION = "production"
        const val DEVELOPMENT = "development"
    }
}
