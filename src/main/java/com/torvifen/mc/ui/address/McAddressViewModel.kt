package com.torvifen.mc.ui.address

import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAddressRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The address dialog's data: the address chosen can be kept as the customer's.
 */
class McAddressViewModel @Inject constructor(
    private val mcAddressRepository: McAddressRepository
) : BaseViewModel() {

    /** Keeps [address] as the customer's address. */
    fun updateCustomerAddress(address: Address): Observable<McResult<Unit>> =
        mcAddressRepository.updateCustomerAddress(address)
}
