/*
 * Gate for an order stream: an existing pending order throws instead of emitting, and otherwise a
 * single success result of Unit is emitted.
 */
package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable

object PendingOrderCheck: (Nullable<*>) -> Observable<McResult<Unit>> {
    override operator fun invoke(pendingOrder: Nullable<*>): Observable<McResult<Unit>> =
        if(pendingOrder.value != null) throw Throwable("Order already payed") else justResult(Unit)
}
