/*
 * Holds the product detail view state for one item and turns an add-to-cart request into a cart
 * upsert. The first getViewState call with an item id creates a ViewStateSubject. That subject is
 * fed by the repository's item-detail stream, mapped through ItemDetailViewStateMapper, and uses
 * combine to merge states. Every later caller shares the same subject. updateViewState, viewState
 * and addToCart all read it, so they depend on that first call.
 */
package com.torvifen.mc.ui.productDetail

import arrow.core.Either
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.mc.CartAvailability
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.ItemDetailViewStateMapper

class ProductDetailViewModel @Inject constructor(
        val repo: McProductsRepository
) : BaseViewModel() {

    private lateinit var viewStateSubject: ViewStateSubject<ProductDetailViewState>

    private fun combine(source: ProductDetailViewState, viewState: ProductDetailViewState): ProductDetailViewState =
            ProductDetailViewState.combine(source, viewState)

    /**
     * Only success values are mapped into view state, and the mapper is given this view model.
     */
    internal fun getObservableViewState(itemId: String, cartItemId: Long?) =
            repo.getItemDetailObservable(itemId, cartItemId).successConcatMap(ItemDetailViewStateMapper(this))

    fun getViewState(itemId: String, cartItemId: Long?): Observable<McViewStateResult<ProductDetailViewState>> {
        // Once the subject exists it is reused, so the itemId and cartItemId of later calls are
        // ignored.
        return if (::viewStateSubject.isInitialized) {
            viewStateSubject.serializedViewState
        } else {
            viewStateSubject = ViewStateSubject(
                    { getObservableViewState(itemId, cartItemId) },
                    { source, viewState -> combine(source, viewState) })
            viewStateSubject.serializedViewState
        }
    }

    fun getViewState(): Observable<McViewStateResult<ProductDetailViewState>> {
        return if (::viewStateSubject.isInitialized) {
            viewStateSubject.serializedViewState
        } else {
            Observable.empty()
        }
    }

    /**
     * The subject is lateinit, so calling this before getViewState(itemId, cartItemId) throws
     * UninitializedPropertyAccessException.
     */
    fun updateViewState(block: (ProductDetailViewState) -> ProductDetailViewState): Observable<McResult<Unit>> =
            viewStateSubject.update(block)

    val viewState: ProductDetailViewState?
        get() = if (::viewStateSubject.isInitialized) viewStateSubject.viewState else null

    /**
     * If canAddToCart returns any check other than CAN_ADD, that check is emitted as Left. With
     * CAN_ADD but no upsert item, the result is Left(NO_SKU). Otherwise the repository's
     * availability comes back as Right. With no view state yet, the stream completes empty.
     */
    fun addToCart(): Observable<McResult<Either<ProductDetailViewState.Check, Nullable<CartAvailability>>>> =
            viewState?.let { state ->
                fromCallableResult { state.canAddToCart() }
                    .successConcatMap { check: ProductDetailViewState.Check ->
                        if (check != ProductDetailViewState.Check.CAN_ADD) {
                            justResult<Either<ProductDetailViewState.Check, Nullable<CartAvailability>>>(Either.Left(check))
                        } else {
                            state.toUpsertCartItem()?.let { item ->
                                repo.upsertCartItem(item)
                                    .successMap { Either.Right(it) }
                            } ?: justResult<Either<ProductDetailViewState.Check, Nullable<CartAvailability>>>(
                                    Either.Left(ProductDetailViewState.Check.NO_SKU))
                        }
                    }
            } ?: Observable.empty()
}
