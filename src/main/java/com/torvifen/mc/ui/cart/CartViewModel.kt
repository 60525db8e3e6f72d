/*
 * Exposes the cart screen's state and passes cart edits on to McCartRepository. viewStateSubject's
 * source pairs the login flag with the cart observable through ToViewStateMapper, and
 * FirstStateSelector is given as its combine function. getViewStateResult and viewState both read
 * that subject, while canCreateOrder judges the viewState present when it runs.
 */
package com.torvifen.mc.ui.cart

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.mc.McCartRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

class CartViewModel @Inject constructor(
  val cartRepository: McCartRepository
) : BaseViewModel() {

  enum class CanCreateOrder {
    ITEMS_ERROR, MINIMUM_AMOUNT, NOT_LOGGED, CAN_CREATE
  }

  private val viewStateSubject = ViewStateSubject(
    source = {
      successCombineLatest(
        cartRepository.isLogged,
        cartRepository.getCartObservable(),
        ToViewStateMapper
      )
    },
    combine = FirstStateSelector
  )

  fun getViewStateResult(): Observable<McViewStateResult<CartViewState>> = viewStateSubject.serializedViewState

  val viewState: CartViewState?
    get() = viewStateSubject.viewState

  fun updateCartItem(cartItemId: Long, qtDelta: BigDecimal) = cartRepository.updateCartItemQuantity(cartItemId, qtDelta)

  fun deleteCartItem(cartItemId: Long) = cartRepository.deleteCartItem(cartItemId)

  fun clearTryIt() = cartRepository.clearTryIt()

  /**
   * The checks run in order, so a missing or logged-out state gives NOT_LOGGED before items are
   * looked at. For example, logged in with one erroring item gives ITEMS_ERROR even if the minimum
   * is also unmet.
   */
  fun canCreateOrder() = fromCallableResult {
    when {
      viewState == null || !viewState!!.isLogged -> CanCreateOrder.NOT_LOGGED
      viewState?.items == null || viewState!!.items.any { it.hasError } -> CanCreateOrder.ITEMS_ERROR
      viewState == null || !viewState!!.minimumAmountSatisfied -> CanCreateOrder.MINIMUM_AMOUNT
      else -> CanCreateOrder.CAN_CREATE
    }
  }

}
