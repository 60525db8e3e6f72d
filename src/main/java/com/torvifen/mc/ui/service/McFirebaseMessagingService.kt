package com.torvifen.mc.ui.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torvifen.mc.repository.mc.McNotificationRepository
import com.torvifen.mc.ui.notification.Notification
import dagger.android.AndroidInjection
import timber.log.Timber
import unnamed.ErrorLogConsumer
import javax.inject.Inject

/**
 * Receives the app's push messages: each one is shown as a notification whose tap opens what the
 * message is about (its data under the [Notification] keys: a prepaid account transaction, a news
 * item, an order; MainActivity handles the tap). A new push token registers the device again.
 *
 * Firebase calls both callbacks on a background thread and may stop the service as soon as they
 * return, so each one does its work before returning.
 */
class McFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var repo: McNotificationRepository

    override fun onCreate() {
        // McFirebaseMessagingService_MembersInjector sets repo.
        AndroidInjection.inject(this)
        // Runs after injection, so repo is set before either callback can run.
        super.onCreate()
    }

    /**
     * Shows the message. A message sent with a notification part gives its title and body; a data
     * message gives them under "title" and "body".
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // When a message has both a notification part and data fields, the notification part wins.
        // The same holds for the body.
        val title = message.notification?.title ?: data[KEY_TITLE]
        val body = message.notification?.body ?: data[KEY_BODY]

        // A message with nothing to show and nothing to open is not shown.
        if (title == null && body == null && data.keys.none { it in NOTIFICATION_KEYS }) return

        // The title or the body may still be null here.
        repo.showNotification(title, body, data)
    }

    /**
     * Registers the device by its new token (and links it to the logged-in customer, if any); a
     * failure is only logged, the next token or log-in registers it again.
     */
    override fun onNewToken(token: String) {
        // take(1) ends the stream after the first result. blockingForEach holds this callback
        // until then, as the class comment requires.
        try {
            repo.registerDevice(token)
                .take(1)
                .blockingForEach(ErrorLogConsumer.INSTANCE)
        } catch (e: RuntimeException) {
            // Only RuntimeException is caught: an error of the stream, checked or not, reaches
            // blockingForEach's caller as one.
            Timber.w(e, "Device registration failed")
        }
    }

    private companion object {
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"

        /**
         * Any one of these keys makes a message worth showing, even without a title or a body.
         */
        val NOTIFICATION_KEYS = setOf(Notification.TRANSACTION, Notification.COMMUNICATION_ID, Notification.ORDER_ID)
    }
}
