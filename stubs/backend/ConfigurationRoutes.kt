// Stand-in for the app's backend server: its configuration part (the account and its currency,
// what the app may do, the chain's contacts and its sales points with their mobile commerce
// settings), kept in memory from seed.json's "configuration" section.
package backend

import java.math.BigDecimal
import java.util.WeakHashMap

object ConfigurationRoutes {

    data class Currency(var id: Long = 0, var code: String = "", var numberOfDecimals: Int = 2)

    data class Account(var id: Long = 0, var currency: Currency? = null)

    data class App(var mobileCommerce: Boolean = false, var marketplace: Boolean = false)

    data class Contacts(
        var webSite: String? = null,
        var facebook: String? = null,
        var twitter: String? = null,
        var googlePlus: String? = null,
        var emails: MutableList<String> = mutableListOf(),
        var phoneNumbers: MutableList<String> = mutableListOf()
    )

    data class Table(var id: String = "", var name: String? = null)

    /** A sales point's mobile commerce settings; times in minutes, amounts in the account's currency. */
    data class MobileCommerce(
        var enabled: Boolean = false,
        var minimumOrderAmount: BigDecimal? = null,
        var shippingCost: BigDecimal? = null,
        var freeShippingThreshold: BigDecimal? = null,
        var deliveryModes: MutableList<String> = mutableListOf(),
        var workingTimeSlotSize: Int? = null,
        var minimumOrderProcessingTime: Int? = null,
        var tables: MutableList<Table> = mutableListOf()
    )

    /**
     * A sales point of the chain: [id] is what customers buy from, [idFidelitySalesPoint] what
     * devices subscribe to for notifications. [mobileCommerce] is null where nothing is sold online.
     */
    data class SalesPoint(
        var id: Long = 0,
        var idFidelitySalesPoint: Long = 0,
        var name: String = "",
        var street: String? = null,
        var zipCode: String? = null,
        var city: String = "",
        var district: String? = null,
        var phone: String? = null,
        var email: String? = null,
        var latitude: BigDecimal? = null,
        var longitude: BigDecimal? = null,
        var imageUrl: String? = null,
        var openingTime: String? = null,
        var closingTime: String? = null,
        var licenseType: String = "NONE",
        var documentsLimitExceeded: Boolean = false,
        var mobileCommerce: MobileCommerce? = null
    )

    /** The configuration part's state of one server. */
    class State(
        val accounts: MutableList<Account>,
        val app: App,
        val contacts: Contacts,
        val salesPoints: MutableList<SalesPoint>
    )

    private class FidelitySalesPointAnswer(
        val id: Long,
        val idFidelitySalesPoint: Long,
        val name: String,
        val street: String?,
        val zipCode: String?,
        val city: String,
        val district: String?,
        val phone: String?,
        val email: String?,
        val latitude: BigDecimal?,
        val longitude: BigDecimal?,
        val imageUrl: String?,
        val openingTime: String?,
        val closingTime: String?
    )

    private class FidelityAnswer(val contacts: Contacts, val salesPoints: List<FidelitySalesPointAnswer>)

    private class MobileCommerceSalesPointAnswer(
        val id: Long,
        val name: String,
        val city: String,
        val licenseType: String,
        val mobileCommerce: MobileCommerce?
    )

    private class MobileCommerceAnswer(
        val account: Account,
        val app: App,
        val salesPoints: List<MobileCommerceSalesPointAnswer>
    )

    private class SalesPointDetailsAnswer(
        val id: Long,
        val name: String,
        val street: String?,
        val zipCode: String?,
        val city: String,
        val district: String?,
        val phone: String?,
        val email: String?,
        val latitude: BigDecimal?,
        val longitude: BigDecimal?,
        val imageUrl: String?,
        val documentsLimitExceeded: Boolean
    )

    private val states = WeakHashMap<BackendServer, State>()

    fun state(server: BackendServer): State = synchronized(states) {
        states.getOrPut(server) {
            State(
                server.records("configuration", "accounts", Array<Account>::class.java),
                server.records("configuration", "app", Array<App>::class.java).firstOrNull() ?: App(),
                server.records("configuration", "contacts", Array<Contacts>::class.java).firstOrNull() ?: Contacts(),
                server.records("configuration", "salesPoints", Array<SalesPoint>::class.java)
            )
        }
    }

    /** The chain's sales points, for other parts (e.g. orders checking a sales point's settings). */
    fun salesPoints(server: BackendServer): MutableList<SalesPoint> = state(server).salesPoints

    /** The sales point with [id], or null. */
    fun salesPoint(server: BackendServer, id: Long): SalesPoint? =
        synchronized(state(server)) { state(server).salesPoints.firstOrNull { it.id == id } }

    fun register(server: BackendServer) {
        val state = state(server)

        // The configuration is public: the app loads it at start, before anyone logs in.
        server.route("GET", "configuration/fidelity") { _ ->
            synchronized(state) {
                FidelityAnswer(
                    state.contacts.copy(
                        emails = state.contacts.emails.toMutableList(),
                        phoneNumbers = state.contacts.phoneNumbers.toMutableList()
                    ),
                    state.salesPoints.map {
                        FidelitySalesPointAnswer(
                            it.id, it.idFidelitySalesPoint, it.name, it.street, it.zipCode, it.city,
                            it.district, it.phone, it.email, it.latitude, it.longitude, it.imageUrl,
                            it.openingTime, it.closingTime
                        )
                    }
                )
            }
        }

        server.route("GET", "configuration/mobileCommerce") { _ ->
            synchronized(state) {
                val account = state.accounts.firstOrNull() ?: throw HttpError(500, "No account configured")
                MobileCommerceAnswer(
                    account,
                    state.app,
                    state.salesPoints.map {
                        MobileCommerceSalesPointAnswer(it.id, it.name, it.city, it.licenseType, it.mobileCommerce)
                    }
                )
            }
        }

        server.route("GET", "configuration/salesPoints/{idSalesPoint}") { call ->
            val id = call.path("idSalesPoint").toLongOrNull() ?: throw HttpError(400, "Bad sales point id")
            val salesPoint = salesPoint(server, id) ?: throw HttpError(404, "No sales point $id")
            with(salesPoint) {
                SalesPointDetailsAnswer(
                    id, name, street, zipCode, city, district, phone, email, latitude, longitude,
                    imageUrl, documentsLimitExceeded
                )
            }
        }
    }
}
