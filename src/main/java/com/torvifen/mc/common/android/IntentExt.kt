package com.torvifen.mc.common.android

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Package of the Facebook app, used to choose between the app and the browser.
 */
private const val FACEBOOK_PACKAGE = "com.facebook.katana"
private const val TWITTER_PACKAGE = "com.twitter.android"

/**
 * Opens the dialer with this number filled in; nothing is called until the user confirms.
 */
fun String.getDialIntent(): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$this"))

/**
 * Opens a mail app with a new message to this address; SENDTO keeps non-mail apps out of the
 * chooser.
 */
fun String.getEmailIntent(): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$this"))

/**
 * Opens this URL in a browser. An address without a scheme, e.g. "www.example.com", gets "http://".
 */
fun String.getBrowserIntent(): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(withScheme()))

/**
 * Opens this Facebook page, a URL or a page name, in the Facebook app when it is installed,
 * otherwise in a browser.
 */
fun String.getFacebookIntent(packageManager: PackageManager): Intent {
    val url = profileUrl("https://www.facebook.com/")
    return if (packageManager.isInstalled(FACEBOOK_PACKAGE)) {
        // The URL is encoded because it goes into a query parameter of the app's facewebmodal
        // link.
        Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=${Uri.encode(url)}"))
    } else {
        url.getBrowserIntent()
    }
}

/**
 * Opens this Twitter profile, a URL or a user name, in the Twitter app when it is installed,
 * otherwise in a browser.
 */
fun String.getTwitterIntent(packageManager: PackageManager): Intent {
    val intent = profileUrl("https://twitter.com/").getBrowserIntent()
    // Naming the package sends the same web URL straight to the Twitter app without a chooser.
    // Without the app installed, any browser takes it.
    if (packageManager.isInstalled(TWITTER_PACKAGE)) intent.setPackage(TWITTER_PACKAGE)
    return intent
}

/**
 * Opens this Google Plus profile, a URL or a profile id, in a browser.
 */
fun String.getGooglePlusIntent(): Intent = profileUrl("https://plus.google.com/").getBrowserIntent()

/**
 * Shows the point in a maps app, with a pin named [label].
 */
fun getMapsIntent(latitude: Float, longitude: Float, label: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(label)})"))

/**
 * Starts [intent] when an installed app handles it, otherwise does nothing. Catching the failure
 * rather than asking resolveActivity first also works on Android 11+, where package visibility
 * hides most apps from resolveActivity.
 */
fun Activity.startSafeActivity(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No app handles the intent: the click has no effect.
    }
}

private fun String.withScheme(): String = if (Uri.parse(this).scheme == null) "http://$this" else this

// A value with a scheme or a path, e.g. "www.facebook.com/page", is taken as the URL; anything
// else is the profile's name or id on [baseUrl].
private fun String.profileUrl(baseUrl: String): String =
    if (Uri.parse(this).scheme != null || contains('/')) withScheme() else baseUrl + removePrefix("@")

// On Android 11+ this sees the package only when the manifest lists it under <queries>.
private fun PackageManager.isInstalled(packageName: String): Boolean =
    try {
        // Flags 0: all that matters is whether the package exists.
        getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
