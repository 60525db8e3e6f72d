package unnamed

import arrow.core.Either
import com.torvifen.mc.model.mc.CreateOrderErrors
import com.torvifen.mc.model.mc.CreateOrderResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.sources.network.mc.McOrderNetworkSource
import retrofit2.HttpException

/**
 * Error branch of the order creation (ChainedRequestFunction kind 2): an HTTP error whose body reads
 * as a CreateOrderErrors (the source's toCreateOrderErrors) becomes a success carrying that error on
 * the Right; any other failure, or a body that doesn't fit, stays an error result.
 */
class OrderErrorMapper(
    private val source: McOrderNetworkSource
) : (Throwable) -> McResult<Either<CreateOrderResult, CreateOrderErrors>> {

    override fun invoke(error: Throwable): McResult<Either<CreateOrderResult, CreateOrderErrors>> = with(source) {
        // The error body can be read only once; any other failure, or no body, leaves payload
        // null.
        val payload = (error as? HttpException)?.response()?.errorBody()?.string()
        // A body that doesn't read as CreateOrderErrors gives null, and the original error goes on
        // instead.
        payload?.toCreateOrderErrors()?.toMcSuccess() ?: error.toMcError()
    }
}
