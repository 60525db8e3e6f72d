package com.torvifen.mc.initializer

import android.app.Application
import com.torvifen.mc.singleton.CurrencySingleton
import com.torvifen.mc.sources.local.database.AppDatabase
import javax.inject.Inject

/**
 * Starts [CurrencySingleton] on the stored account, so amounts show the account's currency and
 * decimals as soon as the configuration is saved.
 */
class CurrencySingletonInitializer @Inject constructor(private val database: AppDatabase) : IAppInitializer {

    override fun init(application: Application) {
        // Needs only the injected database, so it relies on no other initializer having run first.
        CurrencySingleton.init(database.configurationDao)
    }
}
