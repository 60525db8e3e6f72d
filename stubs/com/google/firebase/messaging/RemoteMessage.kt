// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging):
// the members the app reads (its data and its notification's title and body) and the Builder with
// which the real library lets an app, or a test, build a data message.
package com.google.firebase.messaging

class RemoteMessage private constructor(
    /** The message's data payload. */
    val data: Map<String, String>,
    /** The notification part of a message sent with one; null for a data message. */
    val notification: Notification?
) {

    /** The notification part of a message: what the sender asked to show. */
    class Notification(val title: String?, val body: String?)

    /** Builds a data message (as the real Builder, it can't carry a notification part). */
    class Builder(@Suppress("unused") private val to: String) {

        private val data = linkedMapOf<String, String>()

        fun addData(key: String, value: String?): Builder = apply {
            if (value == null) data.remove(key) else data[key] = value
        }

        fun setData(data: Map<String, String>): Builder = apply {
            this.data.clear()
            this.data.putAll(data)
        }

        /**
         * The Builder's destination is dropped; the library's message keeps it.
         */
        fun build(): RemoteMessage = RemoteMessage(LinkedHashMap(data), null)
    }
}
