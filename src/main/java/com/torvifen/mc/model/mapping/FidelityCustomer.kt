package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import java.math.BigDecimal

/**
 * The customer's own price variation, stored as the CUSTOMER variation at log-in
 * (FidelityCustomerCallable); null when the answer has no customer or the customer has none, which
 * clears a variation stored before.
 */
internal fun FidelityCustomer.getVariation(): BigDecimal? = customer?.variation
