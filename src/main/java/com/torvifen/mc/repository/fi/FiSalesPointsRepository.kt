package com.torvifen.mc.repository.fi

import android.location.Location
import arrow.core.Either
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiSalesPointItem
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.mc.AppConfiguration
import com.torvifen.mc.model.mc.ConfigureSalesPoints
import com.torvifen.mc.model.mc.NotificationSubscriptions
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.repository.mc.idAppCustomerDevice
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject
import unnamed.SalesPointValidator
import unnamed.UpdateSalesPointsLambda

/**
 * The sales points screen: the chain's sales points with their distance from the device, the
 * one to buy from and those to get notifications from.
 */
@Reusable
class FiSalesPointsRepository @Inject constructor(
    localSource: LocalSource,
    private val locationSubject: LocationSubject,
    private val settingsSource: ISettingsSource,
    private val networkSource: NetworkSource,
    private val preferencesSource: PreferencesSource,
    private val commonRepository: McCommonRepository
) {

    private companion object {
        /** How long the list waits for the device's location before showing no distances. */
        const val LOCATION_TIMEOUT_SECONDS = 10L
    }

    /** Where the sales points and the customer's choices are kept (read by UpdateSalesPointsLambda). */
    val client: LocalSource = localSource

    /** What the backend enables for the app (read by SalesPointValidator). */
    val appConfiguration: AppConfiguration
        get() = commonRepository.appConfiguration

    /**
     * The sales points with the customer's choices, again whenever they change. With
     * [withLocation] (the location permission is granted) the device's location is read first,
     * waiting at most [LOCATION_TIMEOUT_SECONDS], and the list comes nearest first with its
     * distances; without a location it keeps the configuration's order and has no distances.
     */
    fun getSalesPoints(withLocation: Boolean): Observable<McResult<List<FiSalesPointItem>>> {
        // Without the permission no location is requested. Nullable(null) sends the list through
        // the same path, with no distances.
        val location: Observable<Nullable<Location>> =
            if (withLocation) locationSubject.getKnownLocation(LOCATION_TIMEOUT_SECONDS)
            else Observable.just(Nullable(null))
        // The location is read once; a later move of the device does not re-sort. A change to the
        // stored sales points emits again with that same location. nullsLast puts points without a
        // distance at the end, and the stable sort keeps the configuration's order among them.
        return location.take(1).concatMap { deviceLocation ->
            client.configuration.getSalesPoints().successMap { salesPoints ->
                salesPoints
                    .map { it.toItem(deviceLocation.value) }
                    .sortedWith(compareBy(nullsLast()) { it.distanceMeters })
            }
        }
    }

    /**
     * Stores the customer's choices: the sales point to buy from and the fidelity sales points to
     * get notifications from, which the backend is told of for this device once it is registered
     * for push messages. Left is why it can't be done as asked (SalesPointValidator): no sales
     * point to buy from, none chosen in a mobile commerce app, or a cart filled at another sales
     * point, to be cleared first ([clearCart]).
     */
    fun configureSalesPoints(points: ConfigureSalesPoints): Observable<McResult<Either<FiSalesPointValidation, Unit>>> =
        successCombineLatest(
            client.configuration.getSalesPoints().take(1),
            client.cart.getCartSize().take(1)
        ) { salesPoints: List<SalesPointCompleteDb>, cartSize: BigDecimal -> salesPoints to cartSize }
            .take(1)
            .successConcatMap { (salesPoints, cartSize) ->
                validate(points, salesPoints, cartSize).successConcatMap { validation ->
                    val reason = validation.value
                    // The reason comes from SalesPointValidator. Nothing is stored or sent to the
                    // backend when there is one.
                    if (reason != null) {
                        justResult<Either<FiSalesPointValidation, Unit>>(Either.Left(reason))
                    } else {
                        // This is reached only when validation passed.
                        saveSalesPoints(points, salesPoints)
                            .successMap<Unit, Either<FiSalesPointValidation, Unit>> { Either.Right(Unit) }
                    }
                }
            }

    /**
     * Meant for a CLEAR_CART result, before the choices are sent again.
     */
    fun clearCart(): Observable<McResult<Unit>> = client.cart.clearCart()

    /**
     * RxJava 2 cannot emit null, so a success holding a null reason (the choice passes) is wrapped
     * in Nullable. An error result is passed on as an error.
     */
    @Suppress("UNCHECKED_CAST")
    private fun validate(
        points: ConfigureSalesPoints,
        salesPoints: List<SalesPointCompleteDb>,
        cartSize: BigDecimal
    ): Observable<McResult<Nullable<FiSalesPointValidation>>> =
        (SalesPointValidator(this, points)(salesPoints.toBuyableConfigurations() to cartSize) as Observable<McResult<FiSalesPointValidation?>>)
            .map { result ->
                result.fold<McResult<Nullable<FiSalesPointValidation>>>({ it.toMcError() }, { Nullable(it).toMcSuccess() })
            }

    /**
     * The device's subscriptions become exactly the chosen fidelity sales points (skipped while
     * the device has no backend id), then the choices are stored.
     */
    @Suppress("UNCHECKED_CAST")
    private fun saveSalesPoints(points: ConfigureSalesPoints, salesPoints: List<SalesPointCompleteDb>): Observable<McResult<Unit>> {
        // distinct, so an id chosen twice is sent once.
        val subscribe = points.notifyFromFidelitySalesPointIds.distinct()
        // Every stored fidelity sales point that was not chosen is unsubscribed. Stored 1, 2, 3
        // with 2 chosen gives subscribe [2] and unsubscribe [1, 3].
        val unsubscribe = salesPoints.map { it.idFidelitySalesPoint }.distinct().filterNot { it in subscribe }
        val idAppCustomerDevice = preferencesSource.idAppCustomerDevice
        // With no device id, no request is made and an empty NotificationSubscriptions goes on.
        // The choices are still stored.
        val subscriptions = if (idAppCustomerDevice == null) justResult(NotificationSubscriptions())
        else networkSource.auth.updateNotificationSubscriptions(idAppCustomerDevice, unsubscribe, subscribe)
        // The choices are stored after the subscription update and receive its result.
        return subscriptions.successConcatMap {
            UpdateSalesPointsLambda(this, points)(it) as Observable<McResult<Unit>>
        }
    }

    private fun SalesPointCompleteDb.toItem(deviceLocation: Location?) = FiSalesPointItem(
        salesPoint = toFiSalesPoint(),
        canBuyFrom = canBuyFrom,
        buyFrom = buyFrom,
        notifyFrom = notifyFrom,
        distanceMeters = distanceFrom(deviceLocation)
    )

    private fun SalesPointCompleteDb.distanceFrom(deviceLocation: Location?): Float? {
        // Without a device location, or without either coordinate, there is no distance, and the
        // point sorts last.
        val from = deviceLocation ?: return null
        val lat = latitude ?: return null
        val lon = longitude ?: return null
        // distanceBetween writes the distance in meters into results[0]. One element is enough
        // when the bearings are not needed.
        val results = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, lat.toDouble(), lon.toDouble(), results)
        return results[0]
    }
}
