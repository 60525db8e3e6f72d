package unnamed

import com.torvifen.mc.common.rxjava2.justResult

/**
 * A callback with nothing to do: a Unit result (the profile's address dialog, cancelled).
 */
object UnitResultFactory : () -> Any {
    /**
     * Returned as Any so it fits callbacks typed () -> Any.
     */
    override fun invoke(): Any = justResult(Unit)
}
