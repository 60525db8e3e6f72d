package unnamed

import com.torvifen.mc.model.result.McViewStateResult
import io.reactivex.functions.Function

/**
 * The map step of viewStateMap: the view state goes through [mapper] and the error is kept as it
 * is; an item without a view state stays without one.
 */
class AdapterEventMapper<T, R>(private val mapper: (T) -> R) : Function<McViewStateResult<T>, McViewStateResult<R>> {

    /**
     * mapper is never called with null: a missing view state stays null, and the error travels
     * alongside whatever view state there is.
     */
    override fun apply(result: McViewStateResult<T>): McViewStateResult<R> =
        McViewStateResult(result.viewState?.let(mapper), result.error)
}
