/*
 * Runs one of three deferred jobs, chosen by the constructor that built it. Each constructor
 * stores a type code with its target, and call() casts the target back according to that code.
 * Code 0 pushes page 1 into a query subject. Code 1 wraps the required Stripe client secret in an
 * McResult. Any other code returns the device id from shared preferences.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.StripeSecretResult
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.preferences.PreferencesSource
import java.util.UUID
import java.util.concurrent.Callable

class CallableTask(private val type: Int, private val target: Any) : Callable<Any> {

    constructor(subject: QuerySubject<*, *>) : this(0, subject)
    constructor(secretResult: StripeSecretResult) : this(1, secretResult)
    constructor(preferences: PreferencesSource) : this(2, preferences)

    /**
     * The type is fixed by the constructor used, so each cast matches its target.
     */
    override fun call(): Any? {
        return when(type) {
            0 -> {
                (target as QuerySubject<*, *>).pageSubject.onNext(1)
            }
            1 -> {
                McResult(
                    (target as StripeSecretResult).run {
                        stripeClientSecret.requiredField("Stripe client secret")
                    }
                )
            }
            else -> {
                // stored device id, or a new one that is saved first
                val preferences = target as PreferencesSource
                preferences.sharedPreferences.getString("ID_DEVICE", null)
                    ?: UUID.randomUUID().toString().also {
                        // commit() writes synchronously, so the new id is already stored when it
                        // is returned, and later calls read it back instead of generating another.
                        preferences.sharedPreferences.edit().putString("ID_DEVICE", it).commit()
                    }
            }
        }
    }
}
