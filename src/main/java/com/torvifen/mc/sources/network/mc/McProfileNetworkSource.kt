/*
 * Turns the profile API's answer into an McCustomer and sends each edit as its own call, with the
 * value wrapped in ProfileValue. The update methods pass the API's result back unchanged.
 * Addresses are converted both ways: Address holds one LatLng, while ProfileAddress holds latitude
 * and longitude as separate fields.
 */
package com.torvifen.mc.sources.network.mc

import com.google.android.gms.maps.model.LatLng
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.mc.McCustomer
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.McProfileApi
import com.torvifen.mc.sources.network.mc.api.model.ProfileAddress
import com.torvifen.mc.sources.network.mc.api.model.ProfileValue
import io.reactivex.Observable
import okhttp3.ResponseBody

/**
 * The signed-in customer's profile: read it, and update one field at a time (null clears it).
 */
class McProfileNetworkSource(private val profile: McProfileApi) {

    /**
     * Email is the only field passed through requiredField. A missing hasStripe reads as false,
     * and a profile address without a street gives a null address.
     */
    fun getCustomer(): Observable<McResult<McCustomer>> =
        profile.getProfile().successMap {
            McCustomer(
                email = it.email.requiredField("Email"),
                name = it.name,
                phone = it.phone,
                address = it.address?.toAddress(),
                lotteryCode = it.lotteryCode,
                hasStripe = it.hasStripe ?: false,
                stripePublishableKey = it.stripePublishableKey
            )
        }

    /**
     * The name goes in unchanged, so a null or blank name is sent as it is.
     */
    fun updateCustomerName(name: String?): Observable<McResult<Unit>> =
        profile.updateName(ProfileValue(name))

    fun updateCustomerPhone(phone: String?): Observable<McResult<Unit>> =
        profile.updatePhone(ProfileValue(phone))

    fun updateLotteryCode(lotteryCode: String?): Observable<McResult<Unit>> =
        profile.updateLotteryCode(ProfileValue(lotteryCode))

    /**
     * A null address sends ProfileValue(null). Otherwise each field is copied one to one, and the
     * LatLng is split into latitude and longitude, both null when latLng is null.
     */
    fun updateAddress(address: Address?): Observable<McResult<Unit>> =
        profile.updateAddress(ProfileValue(address?.let {
            ProfileAddress(
                street = it.street,
                zipCode = it.zipCode,
                city = it.city,
                district = it.district,
                country = it.country,
                latitude = it.latLng?.latitude,
                longitude = it.latLng?.longitude
            )
        }))

    /**
     * The payment provider's ephemeral key for [apiVersion], raw as its SDK reads it.
     */
    fun getStripeEphemeralKey(apiVersion: String): Observable<McResult<ResponseBody>> =
        profile.getStripeEphemeralKey(apiVersion)

    /**
     * An address without a street is none; coordinates count only as a pair.
     */
    private fun ProfileAddress.toAddress(): Address? = street?.let {
        // For example, latitude 45.1 with a null longitude gives an Address whose latLng is null,
        // while the other fields are kept.
        Address(
            street = it,
            zipCode = zipCode,
            city = city,
            district = district,
            country = country,
            latLng = if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
        )
    }
}
