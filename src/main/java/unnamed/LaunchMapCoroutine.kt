package unnamed

import com.torvifen.mc.ui.address.McAddressDialog

/**
 * Places the address dialog at the device's location (fetchLocation): the address there fills
 * the dialog. The location permission must be granted before, or the lookup never ends.
 */
suspend fun LaunchMapCoroutine(dialog: McAddressDialog) {
    // Suspends until a location is found; onLocationFound runs only after that.
    dialog.onLocationFound(fetchLocation(dialog))
}
