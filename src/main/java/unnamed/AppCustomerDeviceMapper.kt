package unnamed

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.Function

/**
 * Pairs the stored device id with the customer's stored fidelity identifier:
 * (idAppCustomerDevice, idFidelityIdentifier), either null when not stored (an error reading the
 * identifier counts as none), as ViewModelFunction reads the pair.
 */
class AppCustomerDeviceMapper(
    private val idAppCustomerDevice: Nullable<*>
) : Function<McResult<Nullable<*>>, Pair<Long?, Long?>> {

    /**
     * A stored value that is not a Long fails the cast with ClassCastException; a null value gives
     * null.
     */
    override fun apply(idFidelityIdentifier: McResult<Nullable<*>>): Pair<Long?, Long?> =
        Pair(
            idAppCustomerDevice.value as Long?,
            idFidelityIdentifier.fold({ null }, { it.value as Long? })
        )
}
