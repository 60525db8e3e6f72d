/*
 * Holds two deferred actions in one Callable, picked by which constructor was used. Id 0 pushes a
 * filter into a QuerySubject's filterSubject. Id 1 saves a fidelity customer's name and id to the
 * repository preferences, upserts its customer variation, and returns the customer wrapped in an
 * McResult.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.mapping.getVariation
import com.torvifen.mc.model.mc.McVariationType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import java.util.concurrent.Callable

class FidelityCustomerCallable private constructor(private val id: Int, private val receiver: Any, private val argument: Any?) : Callable<Any> {

    constructor(fidelityCustomer: FidelityCustomer, commonRepository: McCommonRepository) : this(1, fidelityCustomer, commonRepository)

    constructor(querySubject: QuerySubject<*, *>, filter: Any?) : this(0, querySubject, filter)

    // The id picks the action chosen by the constructor used
    override fun call(): Any = when (id) {
        0 -> {
            val querySubject = this.receiver as QuerySubject<Any?, Any?>
            val filter = this.argument
            // The filter is wrapped in Nullable because RxJava 2 does not accept null items, and
            // the filter may be null.
            querySubject.filterSubject.onNext(Nullable(filter))
        }
        else -> {
            val fidelityCustomer = this.receiver as FidelityCustomer
            val commonRepository = this.argument as McCommonRepository
            commonRepository.run {
                // The linked customer's name is used first and the username is the fallback. If
                // both are null, the stored username stays as it was.
                val username = fidelityCustomer.customer?.let { it.name } ?: fidelityCustomer.username
                username?.let { it ->
                    preferences.username = it
                }
                val customerId = fidelityCustomer.idCustomer
                // The customer id is written only when it is non-null, in the same way as the
                // username.
                customerId?.let { id ->
                    preferences.customerId = id
                }
                local.variation.upsert(McVariationType.CUSTOMER, fidelityCustomer.getVariation())
                Unit
            }
            McResult(fidelityCustomer)
        }
    }

}
