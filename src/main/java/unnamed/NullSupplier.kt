/*
 * A zero-argument function that returns null on every call.
 */
package unnamed

object NullSupplier : () -> Any? {
	override fun invoke() = null
}
