package com.torvifen.mc.model.fi

/**
 * The fidelity configuration of the chain: its public contacts and its sales points.
 */
class FiConfiguration(
    val account: FiAccount,
    val salesPoints: List<FiSalesPoint>
)
