package com.torvifen.mc.repository.fi

import arrow.core.Either
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The home screen: the chain's contacts, the sales point bought from, and choosing another one
 * from the contact dialog's cities.
 */
@Reusable
class FiHomeRepository @Inject constructor(
    private val localSource: LocalSource,
    private val commonRepository: FiCommonRepository
) {

    fun getAccount(): Observable<McResult<FiAccount>> = commonRepository.getAccount()

    /**
     * The sales point bought from as "name;city", again whenever it changes; empty while none is
     * chosen.
     */
    fun getSalesPointName(): Observable<McResult<Nullable<String>>> =
        localSource.configuration.getBuyFromSalesPoint().successMap { salesPoint ->
            Nullable(salesPoint.value?.let { "${it.name};${it.city}" })
        }

    /**
     * Meant for a CLEAR_CART result, before configureSalesPoints is called again.
     */
    fun clearCart(): Observable<McResult<Unit>> = localSource.cart.clearCart()

    /**
     * Makes [salesPointId] the sales point bought from, keeping the notification choices. Left is
     * why it can't be done as asked: no sales point to buy from, one that can't be bought from in a
     * mobile commerce app, or a cart filled at another sales point, to be cleared first.
     */
    fun configureSalesPoints(salesPointId: Long): Observable<McResult<Either<FiSalesPointValidation, Unit>>> =
        successCombineLatest(
            localSource.configuration.getSalesPoints().take(1),
            localSource.cart.getCartSize().take(1)
        ) { salesPoints: List<SalesPointCompleteDb>, cartSize: BigDecimal -> salesPoints to cartSize }
            .take(1)
            .successConcatMap { (salesPoints, cartSize) ->
                val validation = validate(salesPointId, salesPoints.toBuyableConfigurations(), cartSize)
                if (validation != null) {
                    justResult<Either<FiSalesPointValidation, Unit>>(Either.Left(validation))
                } else {
                    // The fidelity sales points notified from are passed on unchanged, so only the
                    // buy-from sales point changes.
                    val notifyFrom = salesPoints.filter { it.notifyFrom }.map { it.idFidelitySalesPoint }
                    localSource.configuration.updateSalesPoints(salesPointId, notifyFrom)
                        .successMap<Unit, Either<FiSalesPointValidation, Unit>> { Either.Right(Unit) }
                }
            }

    /**
     * The rules of the sales points screen's check (unnamed/SalesPointValidator), in the same
     * order, for a choice of the buy-from sales point alone.
     */
    private fun validate(
        salesPointId: Long,
        configurations: List<SalesPointConfiguration>,
        cartSize: BigDecimal
    ): FiSalesPointValidation? {
        // configurations holds only the sales points that can be bought from. Choosing any other
        // point finds null here.
        val configuration = configurations.firstOrNull { it.idSalesPoint == salesPointId }
        val buyingFrom = configurations.firstOrNull { it.iAmBuyingFromIt }
        return when {
            // The branches are checked in order, so an empty list gives NO_SALES_POINT_AVAILABLE
            // whatever the cart holds.
            configurations.isEmpty() -> FiSalesPointValidation.NO_SALES_POINT_AVAILABLE
            // Outside mobile commerce, an id that is not found passes this check.
            configuration == null && commonRepository.appConfiguration.isMobileCommerce() ->
                FiSalesPointValidation.NO_MOBILE_COMMERCE_SALES_POINT_SELECTED
            // Example: with a cart of 2 bought from point 5, choosing 7 gives CLEAR_CART and
            // choosing 5 passes. With no buy-from point yet, a found choice and a non-empty cart
            // also give CLEAR_CART. An empty cart never does.
            cartSize > BigDecimal.ZERO && configuration?.idSalesPoint != buyingFrom?.idSalesPoint ->
                FiSalesPointValidation.CLEAR_CART
            else -> null
        }
    }
}
