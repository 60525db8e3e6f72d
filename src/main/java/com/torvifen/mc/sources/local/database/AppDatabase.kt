/*
 * Declares the Room database: twelve entity tables, schema version 1, and one abstract accessor
 * per DAO, nine in all, that Room implements. Each local source reads its DAO from one of these
 * properties when it is constructed, and all further reads and writes go through that DAO. The
 * accounts table is shared: AccountDao writes it and ConfigurationDao reads it.
 */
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
import com.torvifen.mc.model.local.FidelityIdentifierDb
import com.torvifen.mc.model.local.OrderDb
import com.torvifen.mc.model.local.ProductSearchDb
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.local.VariationDb
import com.torvifen.mc.sources.local.converter.DbConverters
import com.torvifen.mc.sources.local.dao.AccountDao
import com.torvifen.mc.sources.local.dao.CartDao
import com.torvifen.mc.sources.local.dao.ConfigurationDao
import com.torvifen.mc.sources.local.dao.ContentDao
import com.torvifen.mc.sources.local.dao.FidelityIdentifierDao
import com.torvifen.mc.sources.local.dao.PendingOrderPayedDao
import com.torvifen.mc.sources.local.dao.ProductSearchDao
import com.torvifen.mc.sources.local.dao.SalesPointDao
import com.torvifen.mc.sources.local.dao.VariationDao

/**
 * The app's local store: the cart, the contents, the configuration kept between launches (account,
 * sales points and the customer's choices among them, fidelity identifier), price variations,
 * product searches and the orders whose payment still has to be reported.
 */
@Database(
    entities = [
        CartItemDb::class,
        CartItemOptionDb::class,
        CartItemSkuOptionDb::class,
        CartStockDb::class,
        ContentDb::class,
        ContentItemDb::class,
        AccountDb::class,
        SalesPointCompleteDb::class,
        FidelityIdentifierDb::class,
        VariationDb::class,
        ProductSearchDb::class,
        OrderDb::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Converters registered on the database apply to every entity and DAO in it.
 */
@TypeConverters(DbConverters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates each of these getters; the local sources take them once, in their
     * constructors.
     */
    abstract val cartDao: CartDao

    abstract val contentDao: ContentDao

    /**
     * ConfigurationDao and AccountDao both use the accounts table: this one reads, AccountDao
     * writes.
     */
    abstract val configurationDao: ConfigurationDao

    abstract val accountDao: AccountDao

    /**
     * SalesPointDao keeps the customer's buy-from and notify-from choices across
     * replaceSalesPoints.
     */
    abstract val salesPointDao: SalesPointDao

    abstract val fidelityIdentifierDao: FidelityIdentifierDao

    abstract val variationDao: VariationDao

    abstract val productSearchDao: ProductSearchDao

    /**
     * PendingOrderPayedLocalSource holds here the payments that still have to be reported.
     */
    abstract val pendingOrderPayedDao: PendingOrderPayedDao
}
