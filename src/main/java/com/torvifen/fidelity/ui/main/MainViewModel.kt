package com.torvifen.fidelity.ui.main

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McMainRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

/**
 * [BaseViewModel] of the [MainFragment]: what its bottom navigation shows besides the tabs.
 */
class MainViewModel @Inject constructor(private val repository: McMainRepository) : BaseViewModel() {

    /**
     * The quantities in the cart, summed, for the cart tab's badge; emits again whenever the cart
     * changes.
     */
    val cartSize: Observable<McResult<BigDecimal>> get() = repository.getCartSize()
}
