package com.torvifen.mc.sources.network.mc

import arrow.core.Either
import com.torvifen.mc.model.mc.CreateOrderErrors
import com.torvifen.mc.model.mc.CreateOrderResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.functions.Function

/**
 * McOrderNetworkSource.createOrder's stream-error fallback: a failure thrown while mapping the
 * server's answer is emitted as an error result, like the call's own failures.
 */
internal val MAP_ERROR = Function<Throwable, McResult<Either<CreateOrderResult, CreateOrderErrors>>> { it.toMcError() }
