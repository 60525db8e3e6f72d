package com.torvifen.mc.sources.network.mc

import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.local.AccountDb
import com.torvifen.mc.model.mc.AppConfiguration
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McConfiguration
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.McSalesPoint
import com.torvifen.mc.model.mc.TableQr
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.McConfigurationApi
import com.torvifen.mc.sources.network.mc.api.model.McConfigurationResponse
import io.reactivex.Observable

/**
 * Wraps the mobile commerce configuration API: the account's currency, what the app may do and
 * each sales point's mobile commerce settings.
 */
class McConfigurationNetworkSource(private val configurationApi: McConfigurationApi) {

    /**
     * The account, its currency code and its decimals are required. A sales point missing its id,
     * name or city fails the whole configuration.
     */
    fun getConfiguration(): Observable<McResult<McConfiguration>> =
        configurationApi.getConfiguration().successMap { response ->
            val account = response.account.requiredField("account")
            // The code and numberOfDecimals both go into the stored account. A missing currency,
            // or either field, fails the whole configuration.
            val currency = account.currency.requiredField("currency")
            // Missing app settings turn both mobile commerce and the marketplace off. No sales
            // points gives an empty list.
            McConfiguration(
                account = AccountDb(
                    id = account.id.requiredField("account id"),
                    currencyCode = currency.code.requiredField("currency code"),
                    decimalPlaces = currency.numberOfDecimals.requiredField("currency numberOfDecimals")
                ),
                appConfiguration = AppConfiguration(
                    mobileCommerceEnabled = response.app?.mobileCommerce ?: false,
                    marketplaceEnabled = response.app?.marketplace ?: false
                ),
                salesPoints = response.salesPoints.orEmpty().map { it.toMcSalesPoint() }
            )
        }

    /**
     * A missing mobileCommerce block means mobile commerce off, no delivery modes and no tables,
     * with amounts and times null.
     */
    private fun McConfigurationResponse.SalesPoint.toMcSalesPoint(): McSalesPoint {
        val settings = mobileCommerce
        // License and delivery mode names must match the enum constants exactly, case included;
        // e.g. a lower-case license counts as NONE. A table without an id is left out, and one
        // without a name shows its id.
        return McSalesPoint(
            idSalesPoint = id.requiredField("id"),
            name = name.requiredField("name"),
            city = city.requiredField("city"),
            // an unknown or missing license counts as none
            licenseType = LicenseType.values().firstOrNull { it.name == licenseType } ?: LicenseType.NONE,
            mobileCommerceEnabled = settings?.enabled ?: false,
            minimumOrderAmount = settings?.minimumOrderAmount,
            shippingCost = settings?.shippingCost,
            shippingFeeThreshold = settings?.freeShippingThreshold,
            // delivery modes the app doesn't know are left out
            deliveryModes = settings?.deliveryModes.orEmpty().mapNotNull { mode ->
                McDeliveryMode.values().firstOrNull { it.name == mode }
            },
            workingTimeSlotSize = settings?.workingTimeSlotSize,
            minimumOrderProcessingTime = settings?.minimumOrderProcessingTime,
            tables = settings?.tables.orEmpty().mapNotNull { table ->
                TableQr(idTable = table.id ?: return@mapNotNull null, tableName = table.name ?: table.id)
            }
        )
    }
}
