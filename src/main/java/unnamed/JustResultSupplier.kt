/*
 * Returns justResult(Unit) on each call as a zero-argument function.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.justResult

object JustResultSupplier : () -> Any? {
	override fun invoke() = justResult(Unit)
}
