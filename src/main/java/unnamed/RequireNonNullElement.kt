/*
 * Returns the element unchanged, or throws IllegalArgumentException naming the channel when it is
 * null.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

class RequireNonNullElement(@JvmField val channel: ReceiveChannel<*>) {
    suspend operator fun invoke(element: Any?): Any =
        requireNotNull(element) { "null element found in $channel." }
}
