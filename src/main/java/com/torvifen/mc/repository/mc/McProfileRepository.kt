package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.mc.McCustomer
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody
import unnamed.ChainedRequestFunction

/**
 * The logged-in customer's profile: read it, update its fields one at a time (null clears one),
 * and the payment provider's key for the customer's saved cards.
 */
@Reusable
class McProfileRepository @Inject constructor(
    networkSource: NetworkSource,
    private val commonRepository: McCommonRepository,
    @Suppress("UNUSED_PARAMETER") localSource: LocalSource
) {

    /**
     * Public: ChainedRequestFunction is given this whole repository.
     */
    val network: NetworkSource = networkSource

    fun getCustomer(): Observable<McResult<McCustomer>> = network.profile.getCustomer()

    fun updateAddress(address: Address?): Observable<McResult<Unit>> = network.profile.updateAddress(address)

    fun updateLotteryCode(lotteryCode: String?): Observable<McResult<Unit>> = network.profile.updateLotteryCode(lotteryCode)

    fun updateCustomerName(name: String?): Observable<McResult<Unit>> = network.profile.updateCustomerName(name)

    fun updateCustomerPhone(phone: String?): Observable<McResult<Unit>> = network.profile.updateCustomerPhone(phone)

    /**
     * The payment provider's ephemeral key for [apiVersion], raw as its SDK reads it; the SDK takes
     * failures as errors of the stream. Nobody logged in fails with
     * [McException.MissingAccessToken] without asking the backend.
     */
    fun getStripeEphemeralKey(apiVersion: String): Observable<ResponseBody> =
        fromCallableResult { commonRepository.preferences.accessToken ?: throw McException.MissingAccessToken() }
            .flatMap(ChainedRequestFunction(this, apiVersion).typed<McResult<String>, Observable<ResponseBody>>())
}
