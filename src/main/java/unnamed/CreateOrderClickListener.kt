/*
 * Maps a click to one of three ShowInput actions and pushes it into the create-order fragment's
 * actionSubject, so the fragment's subscribers decide what to show.
 */
package unnamed

import android.view.View

import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class CreateOrderClickListener(
    private val fragment: CreateOrderFragment,
    private val index: Int
) : View.OnClickListener {

    // index selects which input the fragment should show
    override fun onClick(view: View?) {
        // Any index other than 0 or 1, negatives included, falls through to Address.
        when (index) {
            0 -> fragment.actionSubject.onNext(CreateOrderFragment.Action.ShowInput.OtherDestination)
            1 -> fragment.actionSubject.onNext(CreateOrderFragment.Action.ShowInput.Table)
            else -> fragment.actionSubject.onNext(CreateOrderFragment.Action.ShowInput.Address)
        }
    }
}
