package com.torvifen.mc.sources.network.mp

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.McOrderNetworkSource
import com.torvifen.mc.sources.network.mc.api.McOrderApi
import com.torvifen.mc.sources.settings.ISettingsSource
import io.reactivex.Observable

/**
 * The marketplace app's order source: a marketplace customer buys from many sales points, so its
 * order queries are not limited to one.
 */
class MpOrderNetworkSource(
    order: McOrderApi,
    settings: ISettingsSource
) : McOrderNetworkSource(order, settings) {

    /**
     * A null sales point id leaves order queries unrestricted, covering every sales point the
     * customer ordered from.
     */
    override fun getIdSalesPoint(): Observable<McResult<Nullable<Long>>> = justResult(Nullable(null))
}
