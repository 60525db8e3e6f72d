package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.resultMap
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.mc.Cart
import com.torvifen.mc.model.mc.SalesPointInfoForCart
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject
import unnamed.McResultMapper2

/**
 * The cart as the cart screen shows and changes it. Its items carry the stock and the marks
 * (product changed, product no longer available) the last check of the order left on them
 * (McCreateOrderRepository.checkCart): this repository has no network.
 */
@Reusable
class McCartRepository @Inject constructor(
    localSource: LocalSource,
    preferencesSource: PreferencesSource
) {

    val local: LocalSource = localSource

    private val preferences: PreferencesSource = preferencesSource

    /** Whether a customer is logged in (only a logged-in customer orders), once per subscription. */
    val isLogged: Observable<McResult<Boolean>>
        get() = fromCallableResult { preferences.isLogged }

    /** The cart, again whenever it or what it is bought from changes. */
    fun getCartObservable(): Observable<McResult<Cart>> = local.getCart()

    /** Adds [qtDelta] (negative: removes) to the line's quantity, within the stock of its sku. */
    fun updateCartItemQuantity(cartItemId: Long, qtDelta: BigDecimal): Observable<McResult<Unit>> =
        local.cart.updateCartItemQuantity(cartItemId, qtDelta)

    fun deleteCartItem(cartItemId: Long): Observable<McResult<Unit>> = local.cart.deleteCartItem(cartItemId)

    /** Leaves "try it" mode, on the way to the log-in. */
    fun clearTryIt(): Observable<McResult<Unit>> =
        fromCallableResult { preferences.isTryIt = false }
}

/**
 * The cart with what it is bought from: the items, the label of the sales point (as
 * McResultMapper2.validateCartLicenses gives it, null when it needn't be shown), the minimum order
 * amount of the sales point bought from and the highest price variation of the customer.
 */
internal fun LocalSource.getCart(): Observable<McResult<Cart>> =
    successCombineLatest(
        cart.getCartObservable(),
        configuration.getSalesPoints().resultMap(::cartSalesPointLabel),
        configuration.getBuyFromSalesPoint(),
        variation.getMaxVariation()
    ) { items, label, salesPoint, variation ->
        Cart(
            items = items,
            salesPoint = label.value,
            minimumOrderAmount = salesPoint.value?.minimumOrderAmount,
            variation = variation.value?.variation
        )
    }

/**
 * validateCartLicenses counts sales points: one per idSalesPoint (the stored rows are one per
 * fidelity sales point). It needs a sales point bought from: with none there is no label.
 */
private fun cartSalesPointLabel(salesPoints: List<SalesPointCompleteDb>): McResult<Nullable<String>> =
    if (salesPoints.none { it.buyFrom }) {
        Nullable<String>(null).toMcSuccess()
    } else {
        val infos = salesPoints.distinctBy { it.idSalesPoint }.map { SalesPointInfoForCart(it.name, it.city, it.buyFrom, it.licenseType) }
        @Suppress("UNCHECKED_CAST")
        (McResultMapper2.validateCartLicenses.apply(infos) as McResult<String?>).map { Nullable(it) }
    }
