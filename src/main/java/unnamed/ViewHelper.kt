package unnamed

import android.view.View

import com.torvifen.mc.ui.createOrder.CreateOrderFragment

/**
 * Changes a [View] visibility and returns the fragment view, or null if it has none.
 */
fun View.setVisibilityAndFragmentView(description: String, state: Int, fragment: CreateOrderFragment): View? {
    // The description argument is not read; only state and fragment affect the result.
    this.visibility = state
    return fragment.view
}
