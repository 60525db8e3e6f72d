package com.torvifen.mc.model.result

/**
 * The failures the app tells apart when it shows an error (see BaseOnError).
 */
sealed class McException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    /** The backend answered with an HTTP error [code]. */
    class Http(val code: Int, message: String?) : McException("HTTP $code ${message.orEmpty()}")

    /** The call failed on the network. */
    class IOException(cause: Throwable) : McException(cause.message, cause)

    /**
     * Carries no cause, unlike IOException, so its message is all there is to show.
     */
    class NoNetwork : McException("No network available")

    /**
     * Each missing value has its own class, so an error handler can match it with is.
     */
    class MissingIdAppCustomerDevice : McException("Missing customer device id")

    class MissingAccessToken : McException("Missing access token")

    /** A field the app needs came back empty. */
    class NullField(val fieldName: String) : McException("Missing field $fieldName")
}
