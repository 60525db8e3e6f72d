package com.torvifen.mc.sources.network.mc.api.model

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer

/** Body of a sign-up: the new customer's credentials. */
class SignUpBody(val email: String, val password: String)

/** Body of a log-in; the username is the email the customer signed up with. */
class LoginBody(val username: String, val password: String)

/**
 * Answer of a sign-up or log-in: the token pair of the new session and the customer it belongs
 * to.
 */
class LoginResult(
    val accessToken: String?,
    val refreshToken: String?,
    val fidelityCustomer: FidelityCustomer?
)

/** Body of a password recovery request. */
class RecoveryBody(val email: String)

/** Body of a device registration: the id the device receives push messages by. */
class DeviceBody(val deviceId: String)

/** Answer of a device registration. */
class DeviceResult(val idAppCustomerDevice: Long?)

/** Body of a notification subscriptions update: ids of fidelity sales points. */
class SubscriptionsBody(val unsubscribe: List<Long>, val subscribe: List<Long>)

/** Answer of a notification subscriptions update: the sales points the device now follows. */
class SubscriptionsResult(val idAppCustomerDevice: Long?, val subscribedSalesPoints: List<Long>?)
