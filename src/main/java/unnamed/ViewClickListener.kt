/*
 * Handles clicks for several unrelated screens through one listener class, with a private integer
 * `kind` that records which target type was given. Each public constructor fixes the kind for its
 * own type, so the cast in `onClick` always matches the target it was built with.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.news.NewsFragment
import com.torvifen.mc.common.android.view.CounterView
import com.torvifen.mc.ui.createOrder.table.TableFragment
import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailFragment
import com.torvifen.mc.ui.stripe.StripeFragment

/**
 * Callers can't choose the kind, only the target type through the public constructors below.
 */
class ViewClickListener private constructor(private val kind: Int,
                        private val target: Any) : View.OnClickListener {

    constructor(target: NewsFragment) : this(0, target)
    constructor(target: CounterView) : this(1, target)
    constructor(target: TableFragment) : this(2, target)
    constructor(target: McSalesPointDetailFragment) : this(3, target)
    constructor(target: StripeFragment) : this(4, target)

    /**
     * The clicked view is never used; only `kind` and `target` decide the action.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as NewsFragment).activity?.onBackPressed()
            }
            1 -> {
                (target as CounterView).increment?.invoke()
            }
            2 -> {
                (target as TableFragment).confirmSubject.onNext(Any())
            }
            3 -> {
                val fragment = target as McSalesPointDetailFragment
                // Goes back only when the fragment is set to show back navigation; otherwise the
                // click does nothing.
                if (fragment.showBackNavigation) fragment.activity?.onBackPressed()
            }
            else -> {
                (target as StripeFragment).activity?.onBackPressed()
            }
        }
    }
}
