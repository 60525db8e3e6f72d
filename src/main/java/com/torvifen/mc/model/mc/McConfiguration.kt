package com.torvifen.mc.model.mc

import com.torvifen.mc.model.local.AccountDb

/**
 * The mobile commerce configuration: the account (its currency), what the app may do, and the
 * settings of each sales point.
 */
class McConfiguration(
    val account: AccountDb,
    val appConfiguration: AppConfiguration,
    val salesPoints: List<McSalesPoint>
)
