// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places),
// which Maven Central doesn't serve: the members the app calls. There is no picker here: the
// intent names the SDK's autocomplete activity, which no build of this app declares, so starting
// it finds nothing (Robolectric records it; a device throws ActivityNotFoundException).
// Test hook, not an SDK member: [nextPlace], the place a test sets for the picker's next result
// to carry (the test delivers that result to the activity itself).
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

/** The SDK's place picker. */
object Autocomplete {

    private const val ACTIVITY = "com.google.android.libraries.places.widget.AutocompleteActivity"
    private const val EXTRA_MODE = "mode"
    private const val EXTRA_FIELDS = "place_fields"
    private const val EXTRA_TYPE_FILTER = "type_filter"

    /** Set by a test's own call only: the place the next picker result carries (then null again). */
    @JvmStatic
    @Volatile
    var nextPlace: Place? = null

    /**
     * The place picked, from the picker's result intent. No picker exists here, so a result carries
     * only the place a test set as [nextPlace]; without one throws IllegalArgumentException, as the
     * SDK does for an intent without a place.
     */
    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place =
        nextPlace?.also { nextPlace = null } ?: throw IllegalArgumentException("No place in the intent")

    /** The intent that opens the picker, asking for [fields] of the chosen place. */
    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {

        private var typeFilter: TypeFilter? = null

        fun setTypeFilter(typeFilter: TypeFilter?): IntentBuilder = apply { this.typeFilter = typeFilter }

        /** Throws IllegalStateException, as the SDK does, until Places.initialize has run. */
        fun build(context: Context): Intent {
            check(Places.isInitialized()) { "Places must be initialized first." }
            // The extras are never read back: getPlaceFromIntent ignores its intent and returns
            // nextPlace.
            return Intent()
                .setClassName(context, ACTIVITY)
                .putExtra(EXTRA_MODE, mode.name)
                .putStringArrayListExtra(EXTRA_FIELDS, ArrayList(fields.map { it.name }))
                .putExtra(EXTRA_TYPE_FILTER, typeFilter?.name)
        }
    }
}
