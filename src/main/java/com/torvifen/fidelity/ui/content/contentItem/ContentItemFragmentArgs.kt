/*
 * Carries the content item's id as a Bundle between navigation destinations: toBundle writes it
 * under the key contentItemId and fromBundle reads it back.
 */
package com.torvifen.fidelity.ui.content.contentItem

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContentItemFragmentArgs(
        val contentItemId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // For id 42 the bundle holds one entry, contentItemId → 42L, and fromBundle of that bundle
        // gives ContentItemFragmentArgs(42).
        result.putLong("contentItemId", this.contentItemId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentItemFragmentArgs {
            bundle.classLoader = ContentItemFragmentArgs::class.java.classLoader
            val __contentItemId : Long
            // contentItemId has no default, so a bundle without it is rejected rather than read
            // as zero.
            if (bundle.containsKey("contentItemId")) {
                __contentItemId = bundle.getLong("contentItemId")
            } else {
                throw IllegalArgumentException("Required argument \"contentItemId\" is missing and does not have an android:defaultValue")
            }
            return ContentItemFragmentArgs(__contentItemId)
        }
    }
}
