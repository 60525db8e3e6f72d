// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase:
// firebase-messaging): the members the app's service overrides. The real library needs its chain of
// Firebase and Play services libraries and a configured Firebase project, neither of which this
// build has; with no push server here, messages and tokens reach the service only through direct
// calls (as a test makes them). Like the real service, it handles them one at a time.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    /** A push message arrived (called on a background thread by the real library). */
    open fun onMessageReceived(message: RemoteMessage) = Unit

    /** The device got a new push token (called on a background thread by the real library). */
    open fun onNewToken(token: String) = Unit

    /** Nothing binds to the messaging service. */
    override fun onBind(intent: Intent?): IBinder? = null
}
