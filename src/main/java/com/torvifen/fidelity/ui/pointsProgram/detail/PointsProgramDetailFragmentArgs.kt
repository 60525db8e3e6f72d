/*
 * Carries a points program's id between navigation destinations as a Bundle. toBundle stores it
 * under the key "pointsProgramId", and fromBundle reads it back and throws when the key is absent.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The argument of the points program detail: the program's id, under the name of
 * Screen.FiScreen.OtherScreen.PointProgramDetail's field.
 */
data class PointsProgramDetailFragmentArgs(
        val pointsProgramId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("pointsProgramId", this.pointsProgramId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PointsProgramDetailFragmentArgs {
            bundle.classLoader = PointsProgramDetailFragmentArgs::class.java.classLoader
            val __pointsProgramId : Long
            // getLong would return 0 for a missing key; the containsKey check turns that case into
            // an error instead of a load of program 0.
            if (bundle.containsKey("pointsProgramId")) {
                __pointsProgramId = bundle.getLong("pointsProgramId")
            } else {
                throw IllegalArgumentException("Required argument \"pointsProgramId\" is missing and does not have an android:defaultValue")
            }
            return PointsProgramDetailFragmentArgs(__pointsProgramId)
        }
    }
}
