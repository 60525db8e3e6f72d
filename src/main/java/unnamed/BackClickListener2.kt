/*
 * Click listener that sends a back press to the activity of one of four screen types. Each public
 * constructor tags its target with a kind code, and onClick casts the target back by that code.
 * Any kind other than 0, 1 or 2 is treated as the delete-account screen, and nothing happens while
 * no activity is attached.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.content.content.ContentFragment
import com.torvifen.fidelity.ui.gallery.GalleryFragment
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment

class BackClickListener2 private constructor(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    constructor(target: GalleryFragment) : this(1, target)

    constructor(target: ContentFragment) : this(0, target)

    constructor(target: McAddressDialog) : this(2, target)

    constructor(target: McDeleteAccountFragment) : this(3, target)

    override fun onClick(v: View) {
        when (kind) {
            0 -> with(target as ContentFragment) { activity?.onBackPressed() }
            1 -> with(target as GalleryFragment) { activity?.onBackPressed() }
            2 -> with(target as McAddressDialog) { activity?.onBackPressed() }
            else -> with(target as McDeleteAccountFragment) { activity?.onBackPressed() }
        }
    }
}
