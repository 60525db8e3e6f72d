package com.torvifen.mc.sources.network.mp

import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mp.api.MpConfigurationApi
import io.reactivex.Observable

/**
 * Wraps the sales point API: the details a sales point shows of itself, read live so that
 * documentsLimitExceeded is current.
 */
class MpConfigurationNetworkSource(private val mpConfigurationApi: MpConfigurationApi) {

    /**
     * An unknown sales point answers 404, which comes out as an McException.Http error result.
     */
    fun getSalesPointDetails(idSalesPoint: Long): Observable<McResult<McSalesPointDetails>> =
        mpConfigurationApi.getSalesPointDetails(idSalesPoint).successMap { details ->
            McSalesPointDetails(
                name = details.name.requiredField("name"),
                // "street, zip city (district)", leaving out the parts that are missing
                address = listOfNotNull(
                    details.street,
                    listOfNotNull(details.zipCode, details.city, details.district?.let { "($it)" })
                        .joinToString(" ")
                        .takeIf { it.isNotEmpty() }
                ).joinToString(", "),
                salesPointId = details.id.requiredField("id"),
                imageUrl = details.imageUrl,
                phone = details.phone,
                email = details.email,
                latitude = details.latitude,
                longitude = details.longitude,
                documentsLimitExceeded = details.documentsLimitExceeded
            )
        }
}
