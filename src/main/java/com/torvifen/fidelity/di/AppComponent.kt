package com.torvifen.fidelity.di

import android.app.Application
import com.torvifen.fidelity.ui.application.App
import com.torvifen.mc.di.CoreApiModule
import com.torvifen.mc.di.CoreFragmentModule
import com.torvifen.mc.di.CoreProviderModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The app's root component (generated as [DaggerAppComponent]): it injects the [App] and, through
 * the subcomponents of [AndroidModule] and [CoreFragmentModule], every activity, fragment, dialog
 * and service.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AndroidModule::class,
        CoreFragmentModule::class,
        ProviderModule::class,
        CoreProviderModule::class,
        CoreApiModule::class
    ]
)
interface AppComponent : AndroidInjector<App> {

    @Component.Builder
    interface Builder {

        /**
         * Required: build() throws IllegalStateException if application() was not called first.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
