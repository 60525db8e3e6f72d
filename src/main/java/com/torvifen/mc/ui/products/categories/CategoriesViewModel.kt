package com.torvifen.mc.ui.products.categories

import arrow.core.Either
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.common.rxjava2.justExceptionResult
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The catalogue's first screen (CategoriesFragment): the categories of the sales point bought
 * from, paged, and that sales point. Also the change of the sales point bought from
 * (ChangeSalesPointDialog), and the names of the sales points the contact lists show
 * (ChangeSalesPointDialogAbstract).
 */
class CategoriesViewModel @Inject constructor(
    private val repo: McProductsRepository
) : BaseViewModel() {

    private companion object {
        /**
         * The page size given to QuerySubject.
         */
        const val PAGE_SIZE = 20
    }

    /**
     * Why a sales point can't be made the one bought from as asked ([validation]); CLEAR_CART
     * means the cart holds products of another sales point and has to be emptied first.
     */
    class SalesPointValidationException(val validation: FiSalesPointValidation) : Exception(validation.name)

    /**
     * Set by the lazy initializer. onCleared checks it because reading categoriesQuery would
     * create the query and start loading.
     */
    private var categoriesQueryCreated = false

    /**
     * Made on first use, so the screens that use this view model only for the sales points (the
     * contact dialogs) load no categories. The first page loads at once, and again from the
     * start whenever the sales point bought from changes, since the catalogue is that sales
     * point's.
     */
    private val categoriesQuery: QuerySubject<Category, Void?> by lazy {
        categoriesQueryCreated = true
        // The id of the sales point bought from drives the loading. Its first value loads the
        // first page, and an error counts as no id. Only a different id (distinctUntilChanged)
        // reloads from the start; a repeated equal id does nothing.
        QuerySubject<Category, Void?>(PAGE_SIZE, null) { offset, limit, _ -> repo.getCategories(offset, limit) }
            .also { query ->
                repo.local.configuration.getBuyFromSalesPointId()
                    .map { result -> result.fold({ Nullable<Long>(null) }, { it }) }
                    .distinctUntilChanged()
                    .concatMap { query.refresh() }
                    .subscribe()
                    .thenDispose()
            }
    }

    /**
     * The first call of this, nextPage or refresh creates categoriesQuery, which starts loading.
     */
    fun getCategories(): Observable<McQueryResult<Category>> = categoriesQuery.records()

    fun nextPage(): Observable<Unit> = categoriesQuery.nextPage()

    fun refresh(): Observable<Unit> = categoriesQuery.refresh()

    /**
     * The sales point bought from, again whenever it changes; empty while none is chosen.
     */
    fun getSalesPoint(): Observable<McResult<Nullable<SalesPointCompleteDb>>> =
        repo.local.configuration.getBuyFromSalesPoint()

    /**
     * Every stored sales point (several fidelity sales points can share an idSalesPoint), in the
     * configuration's order, again whenever they change.
     */
    fun getSalesPoints(): Observable<McResult<List<SalesPointCompleteDb>>> =
        repo.local.configuration.getSalesPoints()

    /**
     * The sales points the customer can buy from, one entry per idSalesPoint, as the contact
     * list's entries.
     */
    fun getBuyableSalesPoints(): Observable<McResult<List<FiAccount.SalesPoint.City>>> =
        getSalesPoints().successMap { salesPoints ->
            salesPoints.filter { it.canBuyFrom }
                .map { it.idSalesPoint }
                .distinct()
                .map { FiAccount.SalesPoint.City(it) }
        }

    /**
     * Makes [salesPointId] the sales point bought from, keeping the notification choices. Left
     * holds the failure: a [SalesPointValidationException] when it can't be done as asked (no
     * sales point to buy from, one the customer can't buy from, or a cart filled at another sales
     * point), or the error of the storage. Right is the new configuration of that sales point.
     */
    fun configureSalesPoint(salesPointId: Long): Observable<Either<Throwable, SalesPointConfiguration>> =
        successCombineLatest(
            repo.local.configuration.getSalesPoints().take(1),
            repo.local.cart.getCartSize().take(1)
        ) { salesPoints: List<SalesPointCompleteDb>, cartSize: BigDecimal -> salesPoints to cartSize }
            .take(1)
            .successConcatMap { (salesPoints, cartSize) ->
                val buyable = salesPoints.filter { it.canBuyFrom }
                // Chosen only among the buyable ones, so a stored id the customer can't buy from
                // is refused. If several fidelity sales points share the id, the first of them is
                // used.
                val chosen = buyable.firstOrNull { it.idSalesPoint == salesPointId }
                // The current sales point bought from, looked up among all stored ones; null when
                // there is none.
                val buyingFrom = salesPoints.firstOrNull { it.buyFrom }
                when {
                    // The checks run in this order, so an empty buyable list is reported before
                    // the id is looked at.
                    buyable.isEmpty() ->
                        justExceptionResult(SalesPointValidationException(FiSalesPointValidation.NO_SALES_POINT_AVAILABLE))
                    chosen == null ->
                        justExceptionResult(SalesPointValidationException(FiSalesPointValidation.NO_MOBILE_COMMERCE_SALES_POINT_SELECTED))
                    // A non-empty cart blocks only a change of sales point. With 2 in the cart,
                    // bought from 5, choosing 7 gives CLEAR_CART and choosing 5 goes on. With no
                    // sales point bought from, any non-empty cart gives CLEAR_CART.
                    cartSize > BigDecimal.ZERO && buyingFrom?.idSalesPoint != salesPointId ->
                        justExceptionResult(SalesPointValidationException(FiSalesPointValidation.CLEAR_CART))
                    else -> {
                        // The fidelity sales points that notify now are passed on unchanged, which
                        // keeps the notification choices.
                        val notifyFrom = salesPoints.filter { it.notifyFrom }.map { it.idFidelitySalesPoint }
                        repo.local.configuration.updateSalesPoints(salesPointId, notifyFrom).successMap {
                            // Built from the rows read before the update and marked as bought
                            // from. chosen is non-null here, because of the checks above.
                            SalesPointConfiguration(chosen.idSalesPoint, chosen.idFidelitySalesPoint, true, chosen.notifyFrom)
                        }
                    }
                }
            }
            .map { result -> result.fold<Either<Throwable, SalesPointConfiguration>>({ Either.Left(it) }, { Either.Right(it) }) }

    /**
     * Empties the cart, then makes [salesPointId] the sales point bought from as
     * [configureSalesPoint] does.
     */
    fun clearCartAndConfigureSalesPoint(salesPointId: Long): Observable<Either<Throwable, SalesPointConfiguration>> =
        repo.local.cart.clearCart()
            .concatMap { result ->
                result.fold(
                    { error -> Observable.just<Either<Throwable, SalesPointConfiguration>>(Either.Left(error)) },
                    { configureSalesPoint(salesPointId) }
                )
            }

    override fun onCleared() {
        super.onCleared()
        // Checked by the flag, so a query that was never made is not created here only to be
        // cleared.
        if (categoriesQueryCreated) categoriesQuery.onCleared()
    }
}
