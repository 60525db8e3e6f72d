/*
 * Maps an orders query result to a view-state result. A present error becomes an error result;
 * otherwise the records and the includePast flag are wrapped in a view state as a success.
 */
package unnamed

import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.ui.orders.McOrdersViewState
import io.reactivex.functions.Function

class OrdersStateMapper(private val includePast: Boolean) :
    Function<McQueryResult<McOrder>, McResult<McOrdersViewState>> {

    override fun apply(t: McQueryResult<McOrder>): McResult<McOrdersViewState> {
        return t.error?.toMcError() ?: McOrdersViewState(
            includePast,
            t.records
        ).toMcSuccess()
    }
}
