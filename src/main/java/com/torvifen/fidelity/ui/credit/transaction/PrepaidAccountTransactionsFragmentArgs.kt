/*
 * Carries the prepaid account id as a Bundle: toBundle writes it under prepaidAccountId, and
 * fromBundle reads it back, throwing IllegalArgumentException when the key is absent instead of
 * reading a default.
 */
package com.torvifen.fidelity.ui.credit.transaction

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The argument of the prepaid account's transactions: the account's id, under the name of
 * Screen.FiScreen.OtherScreen.CreditTransactions's field.
 */
data class PrepaidAccountTransactionsFragmentArgs(
        val prepaidAccountId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // For id 7, toBundle gives prepaidAccountId → 7L, and fromBundle of that bundle gives
        // PrepaidAccountTransactionsFragmentArgs(7).
        result.putLong("prepaidAccountId", this.prepaidAccountId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrepaidAccountTransactionsFragmentArgs {
            bundle.classLoader = PrepaidAccountTransactionsFragmentArgs::class.java.classLoader
            val __prepaidAccountId : Long
            if (bundle.containsKey("prepaidAccountId")) {
                __prepaidAccountId = bundle.getLong("prepaidAccountId")
            } else {
                throw IllegalArgumentException("Required argument \"prepaidAccountId\" is missing and does not have an android:defaultValue")
            }
            return PrepaidAccountTransactionsFragmentArgs(__prepaidAccountId)
        }
    }
}
