package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The main screen's data: the cart's size its navigation shows.
 */
@Reusable
class McMainRepository @Inject constructor(localSource: LocalSource) {

    val local: LocalSource = localSource

    /** The quantities in the cart, summed; again whenever the cart changes. */
    fun getCartSize(): Observable<McResult<BigDecimal>> = local.cart.getCartSize()
}
