/*
 * Click listener that makes the hosting activity handle a back press for one of four fragment
 * types. Each secondary constructor fixes a type code from 0 to 3 for its fragment class, and
 * onClick switches on that code to cast the stored fragment back before calling onBackPressed.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.torvifen.fidelity.ui.content.contentItem.ContentItemFragment
import com.torvifen.fidelity.ui.news.detail.NewsDetailFragment
import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailFragment
import com.torvifen.mc.ui.tsPay.TsPayFragment

class BackClickListener3(private val type: Int, private val fragment: Fragment) :
    View.OnClickListener {
    constructor(fragment: ContentItemFragment) : this(0, fragment)
    constructor(fragment: NewsDetailFragment) : this(1, fragment)
    constructor(fragment: PointsProgramDetailFragment) : this(2, fragment)
    constructor(fragment: TsPayFragment) : this(3, fragment)

    override fun onClick(v: View?) {
        when (type) {
            0 -> with(fragment as ContentItemFragment) {
                // activity is null once the fragment is detached, and then the click does nothing.
                activity?.onBackPressed()
            }

            1 -> with(fragment as NewsDetailFragment) {
                activity?.onBackPressed()
            }

            2 -> with(fragment as PointsProgramDetailFragment) {
                activity?.onBackPressed()
            }

            else -> with(fragment as TsPayFragment) {
                activity?.onBackPressed()
            }
        }
    }
}
