// Stand-in for Bugsnag's Android notifier (com.bugsnag:bugsnag-android 5), which Maven Central
// doesn't serve at the version the app needs: the members the app calls.
package com.bugsnag.android

import android.util.JsonReader
import android.util.JsonToken

/** The user an error report is attributed to. */
class User(val id: String? = null, val email: String? = null, val name: String? = null) {

    companion object {

        /** Reads a user stored as a JSON object with optional "id", "email" and "name". */
        fun fromReader(reader: JsonReader): User {
            var id: String? = null
            var email: String? = null
            var name: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "id" -> id = reader.nextStringOrNull()
                    "email" -> email = reader.nextStringOrNull()
                    "name" -> name = reader.nextStringOrNull()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return User(id, email, name)
        }

        private fun JsonReader.nextStringOrNull(): String? =
            if (peek() == JsonToken.NULL) null.also { nextNull() } else nextString()
    }
}
