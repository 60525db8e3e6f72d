/*
 * Turns the fidelity configuration response into a FiConfiguration. Each sales point is converted
 * first, and the account is then built from the response contacts together with those converted
 * sales points. getAccount reuses getConfiguration, so it makes the same request and fails on the
 * same missing fields.
 */
package com.torvifen.mc.sources.network.fi

import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.fi.FiConfiguration
import com.torvifen.mc.model.fi.FiSalesPoint
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.fi.api.FiConfigurationApi
import com.torvifen.mc.sources.network.fi.api.model.FiConfigurationResponse
import io.reactivex.Observable

/**
 * Wraps the fidelity configuration API: the chain's contacts (home screen) and its sales points.
 */
class FiConfigurationNetworkSource(private val configurationApi: FiConfigurationApi) {

    /**
     * A sales point missing its ids, name or city fails the whole configuration.
     */
    fun getConfiguration(): Observable<McResult<FiConfiguration>> =
        configurationApi.getConfiguration().successMap { response ->
            val salesPoints = response.salesPoints.orEmpty().map { it.toFiSalesPoint() }
            // Sales points are mapped before the account because the account's cities are derived
            // from them.
            FiConfiguration(response.toFiAccount(salesPoints), salesPoints)
        }

    /**
     * The contacts alone; its cities are the sales points, one entry each.
     */
    fun getAccount(): Observable<McResult<FiAccount>> =
        getConfiguration().successMap { it.account }

    /**
     * Missing contacts give null links and empty email and phone lists; cities take each distinct
     * idSalesPoint, so three points with ids 4, 4 and 7 yield the two cities 4 and 7.
     */
    private fun FiConfigurationResponse.toFiAccount(salesPoints: List<FiSalesPoint>): FiAccount =
        FiAccount(
            webSite = contacts?.webSite,
            facebook = contacts?.facebook,
            twitter = contacts?.twitter,
            googlePlus = contacts?.googlePlus,
            emails = contacts?.emails.orEmpty().map { FiAccount.SalesPoint.Email(it) },
            phoneNumbers = contacts?.phoneNumbers.orEmpty().map { FiAccount.SalesPoint.Phone(it) },
            cities = salesPoints.map { it.idSalesPoint }.distinct().map { FiAccount.SalesPoint.City(it) }
        )

    /**
     * Converts one response entry; id, idFidelitySalesPoint, name and city are required, and the
     * other fields pass through as received.
     */
    private fun FiConfigurationResponse.SalesPoint.toFiSalesPoint(): FiSalesPoint {
        // The city is checked once up front because it feeds both the address and the city field.
        val city = city.requiredField("city")
        // Address example: street "Main St 1", zip "12345", city "Springfield", district "North"
        // give "Main St 1, 12345 Springfield (North)"; with no street it is just "12345
        // Springfield (North)".
        return FiSalesPoint(
            idSalesPoint = id.requiredField("id"),
            idFidelitySalesPoint = idFidelitySalesPoint.requiredField("idFidelitySalesPoint"),
            name = name.requiredField("name"),
            // "street, zip city (district)", leaving out the parts that are missing
            address = listOfNotNull(
                street,
                listOfNotNull(zipCode, city, district?.let { "($it)" }).joinToString(" ")
            ).joinToString(", "),
            city = city,
            phone = phone,
            email = email,
            latitude = latitude,
            longitude = longitude,
            imageUrl = imageUrl,
            openingTime = openingTime,
            closingTime = closingTime
        )
    }
}
