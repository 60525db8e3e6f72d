/*
 * Pairs a block with a continuation, so invoking it inside a RestrictedScope runs the block with
 * the stored continuation.
 */
package unnamed

import arrow.continuations.generic.DelimitedContinuation
import arrow.continuations.generic.RestrictedScope

class MultiShotScopeLambda<A, B>(val block: suspend RestrictedScope<B?>.(DelimitedContinuation<A, B?>) -> B?, val cont: DelimitedContinuation<A, B?>) {
    suspend fun RestrictedScope<B?>.invoke(): B? = block(cont)
}
