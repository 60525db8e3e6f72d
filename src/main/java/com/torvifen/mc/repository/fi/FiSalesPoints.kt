package com.torvifen.mc.repository.fi

import com.torvifen.mc.model.fi.FiSalesPoint
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.mc.SalesPointConfiguration

/*
 * The stored sales points (ConfigurationLocalSource) as the fidelity repositories hand them on.
 */

internal fun SalesPointCompleteDb.toFiSalesPoint(): FiSalesPoint = FiSalesPoint(
    idSalesPoint = idSalesPoint,
    idFidelitySalesPoint = idFidelitySalesPoint,
    name = name,
    address = address,
    city = city,
    phone = phone,
    email = email,
    latitude = latitude,
    longitude = longitude,
    imageUrl = imageUrl,
    openingTime = openingTime,
    closingTime = closingTime
)

/**
 * The arguments are positional and must follow the order of SalesPointConfiguration's constructor:
 * idSalesPoint, idFidelitySalesPoint, buyFrom, notifyFrom.
 */
internal fun SalesPointCompleteDb.toConfiguration(): SalesPointConfiguration =
    SalesPointConfiguration(idSalesPoint, idFidelitySalesPoint, buyFrom, notifyFrom)

/**
 * The configurations a buy-from choice is checked against: those of the sales points the customer
 * can buy from.
 */
internal fun List<SalesPointCompleteDb>.toBuyableConfigurations(): List<SalesPointConfiguration> =
    filter { it.canBuyFrom }.map { it.toConfiguration() }
