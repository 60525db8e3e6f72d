// Stand-in for the app's backend server: its fidelity part (news and discounts, gallery, content
// pages, points programs, prepaid accounts and their transactions, the customer's card code) and the
// customer's profile, kept in memory from seed.json's "fidelity" section and the auth part's
// customers.
package backend

import java.math.BigDecimal
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.UUID
import java.util.WeakHashMap

/**
 * News, gallery and contents are public; programs, prepaid accounts and the profile belong to the
 * signed-in customer. Each customer's fidelity data (card code, points, prepaid accounts) is made
 * on first use from the seed's entry for that customer id, or from its `newCustomer` template.
 */
object FidelityRoutes {

    /**
     * A news item (type NEWS) or discount (type DISCOUNT). It is listed from its start date on;
     * an empty [idsSalesPoint] means it belongs to every sales point.
     */
    data class CommunicationRecord(
        val id: Long = 0,
        val type: String = "NEWS",
        val title: String? = null,
        val text: String? = null,
        val image: String? = null,
        val startDate: String? = null,
        val endDate: String? = null,
        val idsSalesPoint: List<Long> = emptyList()
    )

    data class GalleryRecord(val id: Long = 0, val image: String? = null, val text: String? = null)

    data class ContentRecord(
        val id: Long = 0,
        val title: String? = null,
        val position: Int = 0,
        val items: List<ContentItemRecord> = emptyList()
    )

    data class ContentItemRecord(
        val id: Long = 0,
        val title: String? = null,
        val description: String? = null,
        val image: String? = null,
        val position: Int = 0
    )

    data class PointsProgramRecord(
        val id: Long = 0,
        val name: String? = null,
        val description: String? = null,
        val image: String? = null,
        val startDate: String? = null,
        val endDate: String? = null,
        val rules: List<RuleRecord> = emptyList()
    )

    data class RuleRecord(val description: String? = null, val points: BigDecimal? = null)

    /** A prepaid account; its balance is the sum of its transactions' amounts. */
    data class PrepaidAccountRecord(
        var id: Long = 0,
        val name: String = "",
        val currency: String = "EUR",
        val transactions: MutableList<TransactionRecord> = mutableListOf()
    ) {
        val balance: BigDecimal get() = transactions.fold(BigDecimal.ZERO) { sum, it -> sum + it.amount }
    }

    data class TransactionRecord(
        var id: Long = 0,
        val datetime: String = "",
        val amount: BigDecimal = BigDecimal.ZERO,
        val description: String? = null,
        val salesPointName: String? = null
    )

    data class PointsRecord(val idPointsProgram: Long = 0, var points: BigDecimal = BigDecimal.ZERO)

    /**
     * A customer's fidelity data as the seed gives it; [customerId] is empty in the template.
     * A null [cardCode] is made from the seed's `cardCodePrefix` and the customer id.
     */
    data class CustomerRecord(
        val customerId: String = "",
        val cardCode: String? = null,
        val hasStripe: Boolean = false,
        val stripePublishableKey: String? = null,
        val points: List<PointsRecord> = emptyList(),
        val prepaidAccounts: List<PrepaidAccountRecord> = emptyList()
    )

    /**
     * The fidelity data of one customer, made for the auth part's customer [owner]: a customer
     * signing up again under a freed id gets new data, not the deleted customer's.
     */
    class Wallet(
        val owner: AuthRoutes.Customer,
        val cardCode: String,
        val hasStripe: Boolean,
        val stripePublishableKey: String?,
        val points: MutableList<PointsRecord>,
        val prepaidAccounts: MutableList<PrepaidAccountRecord>
    )

    /** The fidelity part's state of one server. */
    class State(
        val communications: MutableList<CommunicationRecord>,
        val gallery: MutableList<GalleryRecord>,
        val contents: List<ContentRecord>,
        val pointsPrograms: List<PointsProgramRecord>,
        val seededCustomers: List<CustomerRecord>,
        val newCustomer: CustomerRecord,
        val cardCodePrefix: String,
        val wallets: MutableMap<String, Wallet> = mutableMapOf()
    ) {
        /** Ids for accounts and transactions made at run time, above every seeded one. */
        var nextId: Long = 1 + (seededCustomers.flatMap { it.prepaidAccounts }
            .flatMap { account -> account.transactions.map { it.id } + account.id }.maxOrNull() ?: 0L)
    }

    private class CommunicationFilter(val type: String? = null, val idsSalesPoint: List<Long>? = null)

    private class StringValueBody(val value: String? = null)

    private class AddressValueBody(val value: AuthRoutes.Address? = null)

    private class Page(val records: List<Any>)

    private class ContentAnswer(val id: Long, val title: String?, val position: Int, val items: List<ContentItemRecord>)

    private class PointsProgramAnswer(
        val id: Long,
        val name: String?,
        val description: String?,
        val image: String?,
        val startDate: String?,
        val endDate: String?,
        val points: BigDecimal,
        val rules: List<RuleRecord>
    )

    private class PrepaidAccountAnswer(val id: Long, val name: String, val balance: BigDecimal, val currency: String)

    private class ProfileAnswer(
        val email: String,
        val name: String?,
        val phone: String?,
        val address: AuthRoutes.Address?,
        val lotteryCode: String?,
        val cardCode: String,
        val hasStripe: Boolean,
        val stripePublishableKey: String?
    )

    private val states = WeakHashMap<BackendServer, State>()

    fun state(server: BackendServer): State = synchronized(states) {
        states.getOrPut(server) {
            val section = server.seed.getAsJsonObject("fidelity")
            State(
                server.records("fidelity", "communications", Array<CommunicationRecord>::class.java),
                server.records("fidelity", "gallery", Array<GalleryRecord>::class.java),
                server.records("fidelity", "contents", Array<ContentRecord>::class.java),
                server.records("fidelity", "pointsPrograms", Array<PointsProgramRecord>::class.java),
                server.records("fidelity", "customers", Array<CustomerRecord>::class.java),
                section?.get("newCustomer")?.let { server.gson.fromJson(it, CustomerRecord::class.java) }
                    ?: CustomerRecord(),
                section?.get("cardCodePrefix")?.asString ?: "FI"
            )
        }
    }

    /**
     * The fidelity data of the signed-in customer of [call]; 401 without one.
     */
    fun wallet(server: BackendServer, call: Call): Wallet {
        val customer = AuthRoutes.signedIn(server, call)
        val state = state(server)
        return synchronized(state) {
            state.wallets[customer.id]?.takeIf { it.owner === customer }
                ?: state.newWallet(customer).also { state.wallets[customer.id] = it }
        }
    }

    fun register(server: BackendServer) {
        val state = state(server)

        server.route("GET", "fidelity/communications") { call ->
            val filter = call.query("filter", CommunicationFilter::class.java)
            val now = Instant.now()
            val ids = filter?.idsSalesPoint.orEmpty().toSet()
            val matching = state.communications
                .filter { record -> record.startDate?.let { instant(it) }?.isAfter(now) != true }
                .filter { filter?.type == null || it.type == filter.type }
                .filter { ids.isEmpty() || it.idsSalesPoint.isEmpty() || it.idsSalesPoint.any { id -> id in ids } }
                .sortedWith(compareByDescending<CommunicationRecord> { it.startDate?.let { date -> instant(date) } }
                    .thenByDescending { it.id })
            Page(matching.page(call))
        }

        server.route("GET", "fidelity/communications/{id}") { call ->
            val id = call.longPath("id")
            state.communications.firstOrNull { it.id == id } ?: throw HttpError(404, "Unknown communication")
        }

        server.route("GET", "fidelity/gallery") { call ->
            Page(state.gallery.page(call))
        }

        server.route("GET", "contents") { _ ->
            state.contents.sortedBy { it.position }.map { content ->
                ContentAnswer(content.id, content.title, content.position, content.items.sortedBy { it.position })
            }
        }

        server.route("GET", "fidelity/points-programs") { call ->
            val wallet = wallet(server, call)
            synchronized(state) { state.pointsPrograms.map { it.answer(wallet) } }
        }

        server.route("GET", "fidelity/points-programs/{id}") { call ->
            val wallet = wallet(server, call)
            val id = call.longPath("id")
            val program = state.pointsPrograms.firstOrNull { it.id == id } ?: throw HttpError(404, "Unknown points program")
            synchronized(state) { program.answer(wallet) }
        }

        server.route("GET", "fidelity/prepaid-accounts") { call ->
            val wallet = wallet(server, call)
            synchronized(state) { wallet.prepaidAccounts.map { it.answer() } }
        }

        server.route("GET", "fidelity/prepaid-accounts/{id}") { call ->
            val wallet = wallet(server, call)
            synchronized(state) { wallet.account(call).answer() }
        }

        server.route("GET", "fidelity/prepaid-accounts/{id}/transactions") { call ->
            val wallet = wallet(server, call)
            synchronized(state) {
                val transactions = wallet.account(call).transactions
                    .sortedWith(compareByDescending<TransactionRecord> { instant(it.datetime) }.thenByDescending { it.id })
                Page(transactions.page(call))
            }
        }

        server.route("GET", "profile") { call ->
            val wallet = wallet(server, call)
            val customer = wallet.owner
            synchronized(AuthRoutes.state(server)) {
                ProfileAnswer(
                    customer.email,
                    customer.name,
                    customer.phone,
                    customer.address,
                    customer.lotteryCode,
                    wallet.cardCode,
                    wallet.hasStripe,
                    wallet.stripePublishableKey
                )
            }
        }

        server.route("PUT", "profile/name") { call ->
            val value = call.body(StringValueBody::class.java).value?.trim()?.ifEmpty { null }
            updateCustomer(server, call) { it.name = value }
        }

        server.route("PUT", "profile/phone") { call ->
            val value = call.body(StringValueBody::class.java).value?.trim()?.ifEmpty { null }
            if (value != null && !Regex("\\+?[0-9 ]{5,20}").matches(value)) throw HttpError(400, "Invalid phone")
            updateCustomer(server, call) { it.phone = value }
        }

        server.route("PUT", "profile/lottery-code") { call ->
            val value = call.body(StringValueBody::class.java).value?.trim()?.ifEmpty { null }?.uppercase()
            if (value != null && !Regex("[A-Z0-9]{8}").matches(value)) throw HttpError(400, "Invalid lottery code")
            updateCustomer(server, call) { it.lotteryCode = value }
        }

        server.route("PUT", "profile/address") { call ->
            val value = call.body(AddressValueBody::class.java).value
            if (value != null && value.street.isBlank()) throw HttpError(400, "Missing street")
            updateCustomer(server, call) { it.address = value?.copy(street = value.street.trim()) }
        }

        // The payment provider's ephemeral key of the customer, as its SDK reads it; only for a
        // customer set up for that provider.
        server.route("POST", "profile/stripe/ephemeral-key") { call ->
            val wallet = wallet(server, call)
            val apiVersion = call.query("apiVersion") ?: throw HttpError(400, "Missing apiVersion")
            if (!wallet.hasStripe) throw HttpError(400, "Customer without payment provider")
            val created = Instant.now().epochSecond
            // The ids and the secret are random strings made here, not by Stripe, so Stripe's
            // servers know none of them. livemode is always false, and the key expires a fixed
            // 3600 seconds after it is made.
            mapOf(
                "id" to "ephkey_${UUID.randomUUID().toString().replace("-", "")}",
                "object" to "ephemeral_key",
                "api_version" to apiVersion,
                "associated_objects" to listOf(mapOf("id" to "cus_${wallet.owner.id}", "type" to "customer")),
                "created" to created,
                "expires" to created + 3600,
                "livemode" to false,
                "secret" to "ek_test_${UUID.randomUUID().toString().replace("-", "")}"
            )
        }
    }

    /** Changes the signed-in customer that the auth part keeps; 401 without one. */
    private fun updateCustomer(server: BackendServer, call: Call, change: (AuthRoutes.Customer) -> Unit) {
        val customer = AuthRoutes.signedIn(server, call)
        synchronized(AuthRoutes.state(server)) { change(customer) }
    }

    /** Copies the seed's entry for [customer], or the template, giving new ids to template records. */
    private fun State.newWallet(customer: AuthRoutes.Customer): Wallet {
        val seeded = seededCustomers.firstOrNull { it.customerId == customer.id }
        val record = seeded ?: newCustomer
        val accounts = record.prepaidAccounts.map { account ->
            account.copy(transactions = account.transactions.map { it.copy() }.toMutableList())
        }
        if (seeded == null) {
            accounts.forEach { account ->
                account.id = nextId++
                account.transactions.forEach { it.id = nextId++ }
            }
        }
        return Wallet(
            owner = customer,
            cardCode = record.cardCode ?: cardCodePrefix + customer.id.padStart(10, '0'),
            hasStripe = record.hasStripe,
            stripePublishableKey = record.stripePublishableKey,
            points = record.points.map { it.copy() }.toMutableList(),
            prepaidAccounts = accounts.toMutableList()
        )
    }

    /** The customer's points in it count as zero until the customer has any. */
    private fun PointsProgramRecord.answer(wallet: Wallet) = PointsProgramAnswer(
        id, name, description, image, startDate, endDate,
        wallet.points.firstOrNull { it.idPointsProgram == id }?.points ?: BigDecimal.ZERO,
        rules
    )

    private fun PrepaidAccountRecord.answer() = PrepaidAccountAnswer(id, name, balance, currency)

    /** The prepaid account the path names; 404 unless it is the customer's. */
    private fun Wallet.account(call: Call): PrepaidAccountRecord {
        val id = call.longPath("id")
        return prepaidAccounts.firstOrNull { it.id == id } ?: throw HttpError(404, "Unknown prepaid account")
    }

    private fun Call.longPath(name: String): Long = path(name).toLongOrNull() ?: throw HttpError(400, "Invalid $name")

    /** The records from the `offset` query parameter (0 by default), at most `limit` of them. */
    private fun <T : Any> List<T>.page(call: Call): List<T> {
        val offset = call.query("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = call.query("limit")?.toIntOrNull()?.coerceAtLeast(0) ?: size
        return drop(offset).take(limit)
    }

    private fun instant(text: String): Instant = try {
        Instant.parse(text)
    } catch (e: DateTimeParseException) {
        throw HttpError(500, "Bad date in seed: $text")
    }
}
