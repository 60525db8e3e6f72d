package com.torvifen.mc.sources.network.fi

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.McOrderNetworkSource
import com.torvifen.mc.sources.network.mc.api.McOrderApi
import com.torvifen.mc.sources.settings.ISettingsSource
import io.reactivex.Observable

/**
 * The fidelity app's order source: its order queries are scoped to the one sales point the
 * customer buys from.
 */
class FiOrderNetworkSource(
    order: McOrderApi,
    private val local: LocalSource,
    settings: ISettingsSource
) : McOrderNetworkSource(order, settings) {

    /**
     * The stored buy-from sales point, read once per query; null while none is chosen.
     */
    override fun getIdSalesPoint(): Observable<McResult<Nullable<Long>>> =
        local.configuration.getBuyFromSalesPointId().take(1)
}
