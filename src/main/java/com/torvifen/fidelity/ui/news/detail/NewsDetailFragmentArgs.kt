/*
 * Carries a news item's id between navigation destinations as a Bundle. toBundle writes it under
 * the key "communicationId", and fromBundle reads it back from that same key or throws when the
 * key is absent.
 */
package com.torvifen.fidelity.ui.news.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The argument of both news detail destinations (bottom and other): the news item's id, under the
 * name of Screen.FiScreen.NewsScreen.NewsDetail's field.
 */
data class NewsDetailFragmentArgs(
        val communicationId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("communicationId", this.communicationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsDetailFragmentArgs {
            bundle.classLoader = NewsDetailFragmentArgs::class.java.classLoader
            val __communicationId : Long
            // A Long can't be null and getLong returns 0 for a missing key, so containsKey is what
            // tells a missing id apart from an id of 0.
            if (bundle.containsKey("communicationId")) {
                __communicationId = bundle.getLong("communicationId")
            } else {
                throw IllegalArgumentException("Required argument \"communicationId\" is missing and does not have an android:defaultValue")
            }
            return NewsDetailFragmentArgs(__communicationId)
        }
    }
}
