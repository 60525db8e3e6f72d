package com.torvifen.mc.model.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer

/**
 * A session opened by a sign-up or a log-in: the tokens later calls carry and the customer they
 * belong to.
 */
class McAuthSession(
    val accessToken: String,
    val refreshToken: String,
    val fidelityCustomer: FidelityCustomer
)
