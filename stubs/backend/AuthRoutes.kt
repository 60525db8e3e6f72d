// Stand-in for the app's backend server: its auth part (sign-up, log-in, token refresh, log-out,
// password recovery, account deletion, devices and their notification subscriptions), kept in
// memory from the customers and devices of seed.json's "auth" section.
package backend

import java.util.UUID
import java.util.WeakHashMap

object AuthRoutes {

    /**
     * A signed-up customer; sessions map access tokens to its [id]. Other parts (e.g. the profile
     * routes) read and change customers through [customers] and [signedIn], so they see sign-ups.
     */
    data class Customer(
        var id: String = "",
        var email: String = "",
        var password: String = "",
        var name: String? = null,
        var phone: String? = null,
        var address: Address? = null,
        var lotteryCode: String? = null,
        /** The customer's own price variation (percentage); null when the customer has none. */
        var variation: java.math.BigDecimal? = null,
        /** Set by a password recovery request: the code the recovery mail would carry. */
        var recoveryCode: String? = null
    )

    data class Address(
        var street: String = "",
        var zipCode: String? = null,
        var city: String? = null,
        var district: String? = null,
        var country: String? = null,
        var latitude: Double? = null,
        var longitude: Double? = null
    )

    /**
     * A registered device: [deviceId] is what it receives push messages by, [customerId] the
     * customer it is linked to, [subscribedSalesPoints] the fidelity sales points it wants
     * notifications from.
     */
    data class Device(
        var id: Long = 0,
        var deviceId: String = "",
        var customerId: String? = null,
        var subscribedSalesPoints: MutableList<Long> = mutableListOf()
    )

    /** The auth part's state of one server. */
    class State(val customers: MutableList<Customer>, val devices: MutableList<Device>)

    private class CredentialsBody(val email: String?, val username: String?, val password: String?)

    private class RefreshBody(val refreshToken: String?)

    private class DeviceBody(val deviceId: String?)

    private class SubscriptionsBody(val unsubscribe: List<Long>?, val subscribe: List<Long>?)

    private class CustomerAnswer(val name: String?, val email: String, val phone: String?, val variation: java.math.BigDecimal?)

    private class FidelityCustomerAnswer(val idCustomer: String, val username: String, val customer: CustomerAnswer)

    private class LoginAnswer(val accessToken: String, val refreshToken: String, val fidelityCustomer: FidelityCustomerAnswer)

    private class DeviceAnswer(val idAppCustomerDevice: Long)

    private class SubscriptionsAnswer(val idAppCustomerDevice: Long, val subscribedSalesPoints: List<Long>)

    private val states = WeakHashMap<BackendServer, State>()

    private val emailPattern = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    fun state(server: BackendServer): State = synchronized(states) {
        states.getOrPut(server) {
            State(
                server.records("auth", "customers", Array<Customer>::class.java),
                server.records("auth", "devices", Array<Device>::class.java)
            )
        }
    }

    /** The server's customers, sign-ups included. */
    fun customers(server: BackendServer): MutableList<Customer> = state(server).customers

    /** The customer whose access token [call] carries; 401 without a valid one. */
    fun signedIn(server: BackendServer, call: Call): Customer {
        val id = call.customerId()
        return synchronized(state(server)) { customers(server).firstOrNull { it.id == id } }
            ?: throw HttpError(401, "Not logged in")
    }

    fun register(server: BackendServer) {
        val state = state(server)

        server.route("POST", "auth/signup") { call ->
            val body = call.body(CredentialsBody::class.java)
            val email = body.email?.trim().orEmpty()
            val password = body.password.orEmpty()
            if (!emailPattern.matches(email)) throw HttpError(400, "Invalid email")
            if (password.isBlank() || password.length < 6) throw HttpError(400, "Invalid password")
            val customer = synchronized(state) {
                if (state.customers.any { it.email.equals(email, ignoreCase = true) }) {
                    throw HttpError(403, "Email already signed up")
                }
                val id = (state.customers.mapNotNull { it.id.toLongOrNull() }.maxOrNull() ?: 1000L) + 1
                Customer(id = id.toString(), email = email, password = password).also { state.customers += it }
            }
            server.session(customer)
        }

        server.route("POST", "auth/login") { call ->
            val body = call.body(CredentialsBody::class.java)
            val username = (body.username ?: body.email)?.trim().orEmpty()
            val customer = synchronized(state) {
                state.customers.firstOrNull { it.email.equals(username, ignoreCase = true) }
            }
            if (customer == null || customer.password != body.password) {
                throw HttpError(403, "Wrong username or password")
            }
            server.session(customer)
        }

        server.route("POST", "auth/refresh") { call ->
            val refreshToken = call.body(RefreshBody::class.java).refreshToken
                ?: throw HttpError(400, "Missing refresh token")
            server.sessions.refresh(refreshToken) ?: throw HttpError(401, "Invalid refresh token")
        }

        server.route("POST", "auth/logout") { call ->
            val customerId = call.customerId()
            server.sessions.revoke(customerId)
            synchronized(state) {
                state.devices.filter { it.customerId == customerId }.forEach { it.customerId = null }
            }
        }

        server.route("POST", "auth/recovery") { call ->
            val email = call.body(CredentialsBody::class.java).email?.trim().orEmpty()
            synchronized(state) {
                val customer = state.customers.firstOrNull { it.email.equals(email, ignoreCase = true) }
                    ?: throw HttpError(400, "Unknown email")
                customer.recoveryCode = UUID.randomUUID().toString().take(8)
            }
        }

        server.route("DELETE", "auth/account") { call ->
            val customer = signedIn(server, call)
            synchronized(state) {
                state.customers.removeAll { it.id == customer.id }
                state.devices.filter { it.customerId == customer.id }.forEach { it.customerId = null }
            }
            server.sessions.revoke(customer.id)
        }

        server.route("POST", "auth/devices") { call ->
            val deviceId = call.body(DeviceBody::class.java).deviceId?.trim().orEmpty()
            if (deviceId.isEmpty()) throw HttpError(400, "Missing device id")
            // A device registering while signed in is linked to its customer at once.
            val customerId = runCatching { call.customerId() }.getOrNull()
            val device = synchronized(state) {
                state.devices.firstOrNull { it.deviceId == deviceId }
                    ?: Device(id = (state.devices.maxOfOrNull { it.id } ?: 0L) + 1, deviceId = deviceId)
                        .also { state.devices += it }
            }
            customerId?.let { device.customerId = it }
            DeviceAnswer(device.id)
        }

        server.route("PUT", "auth/devices/{idAppCustomerDevice}/customer") { call ->
            val customerId = call.customerId()
            state.device(call).customerId = customerId
            Unit
        }

        server.route("PUT", "auth/devices/{idAppCustomerDevice}/subscriptions") { call ->
            val body = call.body(SubscriptionsBody::class.java)
            val device = state.device(call)
            synchronized(state) {
                device.subscribedSalesPoints.removeAll(body.unsubscribe.orEmpty().toSet())
                body.subscribe.orEmpty().forEach {
                    if (it !in device.subscribedSalesPoints) device.subscribedSalesPoints += it
                }
                SubscriptionsAnswer(device.id, device.subscribedSalesPoints.toList())
            }
        }
    }

    /** Opens a session for [customer]: the token pair and what the app keeps about the customer. */
    private fun BackendServer.session(customer: Customer): Any {
        val tokens = sessions.issue(customer.id)
        return LoginAnswer(
            tokens.accessToken,
            tokens.refreshToken,
            FidelityCustomerAnswer(customer.id, customer.email, CustomerAnswer(customer.name, customer.email, customer.phone, customer.variation))
        )
    }

    /** The device the path names; 404 when none is registered with that id. */
    private fun State.device(call: Call): Device {
        val id = call.path("idAppCustomerDevice").toLongOrNull() ?: throw HttpError(400, "Invalid device id")
        return synchronized(this) { devices.firstOrNull { it.id == id } } ?: throw HttpError(404, "Unknown device")
    }
}
