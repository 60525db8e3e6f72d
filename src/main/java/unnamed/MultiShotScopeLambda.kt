package unnamed

import arrow.continuations.generic.MultiShotDelimContScope
import arrow.continuations.generic.RestrictedScope

class MultiShotScopeLambda<A, B>(val block: suspend RestrictedScope<B?>.(MultiShotDelimContScope.MultiShotCont<A, B?>) -> B?, val cont: MultiShotDelimContScope.MultiShotCont<A, B?>) {
    /**
     * Runs the block in the receiver scope, passing the stored continuation.
     */
    suspend fun RestrictedScope<B?>.invoke(): B? = block(cont)
}
