/*
 * Acts as an RxJava Function whose apply takes one of four paths chosen by kind. Kinds 1 and 2
 * fold the incoming McResult into an error mapper or a success mapper. Kind 0 calls the stored
 * source and feeds each emission into the view state subject. Kind 3 builds a result on the main
 * scheduler from ShowInputCallable.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderResult
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McProfileRepository
import com.torvifen.mc.sources.network.mc.McOrderNetworkSource
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * One Function class whose behaviour is picked by kind, set only through the typed constructors, so
 * every cast in apply matches its constructor.
 */
class ChainedRequestFunction private constructor(
        val kind: Int,
        val first: Any,
        val second: Any) : Function<Any, Any> {

    constructor(repository: McProfileRepository, apiVersion: String) : this(1, repository, apiVersion)

    constructor(networkSource: McOrderNetworkSource, createOrder: CreateOrder) : this(2, networkSource, createOrder)

    /**
     * Like kind 0, kind 3 ignores apply's argument and builds its result only from the two stored
     * fields.
     */
    constructor(action: CreateOrderFragment.Action.ShowInput, fragment: CreateOrderFragment) : this(3, action, fragment)

    /**
     * Kind 0 never reads t, so it works the same whatever value the upstream passes to apply.
     */
    constructor(source: () -> Observable<*>, subject: ViewStateSubject<*>) : this(0, source, subject)

    /**
     * The casts are unchecked; a wrong pairing of kind and fields would fail at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = when (kind) {
            0 -> (first as () -> Observable<*>)().doOnNext(ViewStateSubjectConsumer(second as ViewStateSubject<*>))
            // Failures go to the shared ErrorObservableMapper, and successes go to a
            // ProfileSuccessMapper carrying the repository and apiVersion.
            1 -> (t as McResult<*>).fold(ErrorObservableMapper, ProfileSuccessMapper(first as McProfileRepository, second as String))
            // Each branch gets its own context: the network source goes to the error mapper and
            // the CreateOrder goes to the success mapper.
            2 -> (t as McResult<MobileCommerceOrderResult>).fold(OrderErrorMapper(first as McOrderNetworkSource), CreateOrderResultMapper(second as CreateOrder))
            else -> fromCallableResult(AppScheduler.main, ShowInputCallable(first as CreateOrderFragment.Action.ShowInput, second as CreateOrderFragment))

    }
}
