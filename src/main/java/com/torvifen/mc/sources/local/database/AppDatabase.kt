package com.torvifen.mc.sources.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torvifen.mc.model.local.AccountDb
import com.torvifen.mc.model.local.CartItemDb
import com.torvifen.mc.model.local.CartItemOptionDb
import com.torvifen.mc.model.local.CartItemSkuOptionDb
import com.torvifen.mc.model.local.CartStockDb
import com.torvifen.mc.model.local.ContentDb
import com.torvifen.mc.model.local.ContentItemDb
import com.torvifen.mc.sources.local.converter.DbConverters
import com.torvifen.mc.sources.local.dao.CartDao
import com.torvifen.mc.sources.local.dao.ConfigurationDao
import com.torvifen.mc.sources.local.dao.ContentDao

/**
 * The app's local store: the cart, the contents and the configuration kept between launches.
 */
@Database(
    entities = [
        CartItemDb::class,
        CartItemOptionDb::class,
        CartItemSkuOptionDb::class,
        CartStockDb::class,
        ContentDb::class,
        ContentItemDb::class,
        AccountDb::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(DbConverters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract val cartDao: CartDao

    abstract val contentDao: ContentDao

    abstract val configurationDao: ConfigurationDao
}
