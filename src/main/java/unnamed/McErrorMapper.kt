/*
 * A single Function whose behaviour is picked by an integer code, with preset instances in the
 * companion. Each code casts its input to the type it expects, so a wrong input type throws
 * ClassCastException.
 */
package unnamed

import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function

class McErrorMapper(private val type: Int) : Function<Any, Any> {
    companion object {
        @JvmField val errorMapperA = McErrorMapper(0)
        @JvmField val errorMapperB = McErrorMapper(1)
        @JvmField val errorMapperC = McErrorMapper(2)
        @JvmField val longToSuccess = McErrorMapper(3)
        @JvmField val errorMapperE = McErrorMapper(4)
        @JvmField val emailValidator = McErrorMapper(5)
        @JvmField val unitSuccessMapperA = McErrorMapper(6)
        @JvmField val unitSuccessMapperB = McErrorMapper(7)
    }

    override fun apply(t: Any): Any {
        return when (type) {
            // Codes 0, 1, 2 and 4 all do the same thing: they turn a Throwable into an error
            // result.
            0, 1, 2, 4 -> (t as Throwable).toMcError()
            3 -> (t as Long).toMcSuccess()
            // This returns a bare Boolean, not a wrapped result.
            5 -> (t as CharSequence).isValidEmail()
            else -> Unit.toMcSuccess()
        }
    }
}
