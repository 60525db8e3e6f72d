package com.torvifen.mc.model.fi

/**
 * A prepaid (credit) account; id opens its transactions.
 */
class FiPrepaidAccount(val id: Long)
