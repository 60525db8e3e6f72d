/*
 * Sets up the application: a Dagger component built from this instance injects appInitializer,
 * which then runs when the application is created.
 */
package com.torvifen.fidelity.ui.application

import com.torvifen.fidelity.di.DaggerAppComponent
import com.torvifen.mc.initializer.AppInitializer
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import javax.inject.Inject

class App : DaggerApplication() {

    @Inject lateinit var appInitializer: AppInitializer

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.builder()
                .application(this)
                .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Must follow super.onCreate(), where DaggerApplication performs the injection that sets
        // appInitializer.
        appInitializer.init(this)
    }

}
