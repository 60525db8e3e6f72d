package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.NetworkSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The address dialog's data: the address it picks can be kept as the customer's.
 */
@Reusable
class McAddressRepository @Inject constructor(networkSource: NetworkSource) {

    val network: NetworkSource = networkSource

    /** Keeps [address] as the customer's address (the profile's). */
    fun updateCustomerAddress(address: Address): Observable<McResult<Unit>> =
        network.profile.updateAddress(address)
}
