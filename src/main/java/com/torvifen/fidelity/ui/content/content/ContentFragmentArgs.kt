/*
 * Moves the required content id into and out of a Bundle under the key contentId, for passing to
 * the content screen.
 */
package com.torvifen.fidelity.ui.content.content

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContentFragmentArgs(
        val contentId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("contentId", this.contentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentFragmentArgs {
            bundle.classLoader = ContentFragmentArgs::class.java.classLoader
            val __contentId : Long
            // The key is checked first because getLong would otherwise return 0 without error; a
            // missing id throws instead.
            if (bundle.containsKey("contentId")) {
                __contentId = bundle.getLong("contentId")
            } else {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            return ContentFragmentArgs(__contentId)
        }
    }
}
