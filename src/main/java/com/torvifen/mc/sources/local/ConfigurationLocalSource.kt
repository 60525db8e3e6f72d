package com.torvifen.mc.sources.local

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.mapToResult
import com.torvifen.mc.model.fi.FiConfiguration
import com.torvifen.mc.model.fi.FiSalesPoint
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McConfiguration
import com.torvifen.mc.model.mc.McSalesPoint
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.database.AppDatabase
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The configuration kept between launches: the account and sales points the splash loads, the
 * customer's choices among the sales points (the one bought from, those notifications come from)
 * and the customer's fidelity identifier.
 *
 * The getters without arguments are live: they emit again on every change (take(1) for a one-off
 * read).
 */
@Reusable
class ConfigurationLocalSource @Inject constructor(
    private val database: AppDatabase,
    private val settingsSource: ISettingsSource
) {

    private val accountDao = database.accountDao
    private val salesPointDao = database.salesPointDao
    private val fidelityIdentifierDao = database.fidelityIdentifierDao

    /**
     * Stores a loaded configuration: one sales point per fidelity sales point, with the mobile
     * commerce settings of its idSalesPoint; the account when [mcConfiguration] is given (null leaves
     * the stored one). Mobile commerce sales points with no fidelity sales point are left out. The
     * customer's choices carry over to the sales points that are still there.
     */
    fun saveConfiguration(fiConfiguration: FiConfiguration, mcConfiguration: McConfiguration?): Observable<McResult<Unit>> =
        fromCallableResult {
            // Keyed by idSalesPoint; with duplicate ids the last one wins. A null mcConfiguration
            // gives an empty map, so every sales point takes the defaults below.
            val mcSalesPoints = mcConfiguration?.salesPoints.orEmpty().associateBy { it.idSalesPoint }
            // position is the index in fiConfiguration.salesPoints: the first fidelity sales point
            // gets 0. Mobile commerce sales points whose id matches none of these are never read.
            val salesPoints = fiConfiguration.salesPoints.mapIndexed { position, salesPoint ->
                salesPoint.toSalesPointCompleteDb(position, mcSalesPoints[salesPoint.idSalesPoint])
            }
            // One transaction: a failure leaves account and sales points as they were, and
            // observers never see one replaced without the other.
            database.runInTransaction(Runnable {
                mcConfiguration?.let { accountDao.replaceAccount(it.account) }
                salesPointDao.replaceSalesPoints(salesPoints)
            })
        }

    /** Every sales point, in the configuration's order. */
    fun getSalesPoints(): Observable<McResult<List<SalesPointCompleteDb>>> =
        salesPointDao.getSalesPointsObservable().mapToResult { it }

    /** The sales point the customer buys from; empty while none is chosen. */
    fun getBuyFromSalesPoint(): Observable<McResult<Nullable<SalesPointCompleteDb>>> =
        salesPointDao.getBuyFromSalesPointsObservable().mapToResult { Nullable(it.firstOrNull()) }

    /** The idSalesPoint the customer buys from; empty while none is chosen. */
    fun getBuyFromSalesPointId(): Observable<McResult<Nullable<Long>>> =
        salesPointDao.getBuyFromSalesPointIdsObservable().mapToResult { Nullable(it.firstOrNull()) }

    /**
     * Stores the customer's choices. The buy-from sales point becomes [buyFromSalesPointId] when
     * the customer can buy from it (SalesPointCompleteDb.canBuyFrom), none otherwise; null leaves
     * the current one. The notify-from sales points become exactly
     * [notifyFromFidelitySalesPointIds] (idFidelitySalesPoint values).
     */
    fun updateSalesPoints(buyFromSalesPointId: Long?, notifyFromFidelitySalesPointIds: List<Long>): Observable<McResult<Unit>> =
        fromCallableResult { salesPointDao.updateChoices(buyFromSalesPointId, notifyFromFidelitySalesPointIds) }

    /** The customer's fidelity identifier; empty while there is none. */
    fun getIdFidelityIdentifierNullable(): Observable<McResult<Nullable<Long>>> =
        fidelityIdentifierDao.getIdFidelityIdentifiersObservable().mapToResult { Nullable(it.firstOrNull()) }

    /** Stores the customer's fidelity identifier; null forgets it. */
    fun updateIdFidelityIdentifier(idFidelityIdentifier: Long?): Observable<McResult<Unit>> =
        fromCallableResult { fidelityIdentifierDao.replaceFidelityIdentifier(idFidelityIdentifier) }

    /**
     * Forgets what belongs to the customer: the sales point choices, the fidelity identifier and
     * the price variations. The account and the sales points stay.
     */
    fun clearConfiguration(): Observable<McResult<Unit>> =
        fromCallableResult {
            // One transaction, so either all three are cleared or, on a failure, none.
            database.runInTransaction(Runnable {
                salesPointDao.clearChoices()
                fidelityIdentifierDao.clearFidelityIdentifiers()
                database.variationDao.clearVariations()
            })
        }

    /**
     * In a mobile commerce app the customer buys from sales points of the app's license type that
     * have mobile commerce enabled; otherwise any sales point can be chosen.
     */
    private fun canBuyFrom(mcSalesPoint: McSalesPoint?): Boolean =
        !settingsSource.isMobileCommerce ||
            (mcSalesPoint != null && mcSalesPoint.mobileCommerceEnabled && mcSalesPoint.licenseType == settingsSource.buyFromLicenseType)

    /**
     * With no matching mobile commerce sales point: license NONE, commerce disabled, null amounts
     * and empty lists. canBuyFrom is then true only outside a mobile commerce app. It is fixed
     * when the configuration is saved, so a change of the settings shows only after the next save.
     */
    private fun FiSalesPoint.toSalesPointCompleteDb(position: Int, mcSalesPoint: McSalesPoint?) = SalesPointCompleteDb(
        idFidelitySalesPoint = idFidelitySalesPoint,
        idSalesPoint = idSalesPoint,
        position = position,
        name = name,
        address = address,
        city = city,
        phone = phone,
        email = email,
        latitude = latitude,
        longitude = longitude,
        imageUrl = imageUrl,
        openingTime = openingTime,
        closingTime = closingTime,
        licenseType = mcSalesPoint?.licenseType ?: LicenseType.NONE,
        mobileCommerceEnabled = mcSalesPoint?.mobileCommerceEnabled ?: false,
        minimumOrderAmount = mcSalesPoint?.minimumOrderAmount,
        shippingCost = mcSalesPoint?.shippingCost,
        shippingFeeThreshold = mcSalesPoint?.shippingFeeThreshold,
        deliveryModes = mcSalesPoint?.deliveryModes.orEmpty(),
        workingTimeSlotSize = mcSalesPoint?.workingTimeSlotSize,
        minimumOrderProcessingTime = mcSalesPoint?.minimumOrderProcessingTime,
        tables = mcSalesPoint?.tables.orEmpty(),
        canBuyFrom = canBuyFrom(mcSalesPoint)
    )
}
