/*
 * Handles dialog button clicks for three screens, and the public constructor that is used decides
 * which one. Each constructor fixes a kind number and stores two untyped objects that onClick
 * casts back. Kind 0 closes the dialog and starts a dial intent for the sales point's phone. Kinds
 * 1 and 2 close it, disable the screen's back-press callback and navigate to the order list.
 */
package unnamed

import android.content.DialogInterface

import androidx.activity.OnBackPressedCallback

import com.torvifen.mc.common.android.getDialIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import com.torvifen.mc.ui.stripe.StripeFragment
import com.torvifen.mc.ui.tsPay.TsPayFragment

/**
 * first and second are stored as Any, so the casts in onClick only hold because this private
 * constructor is reached through the typed constructors below.
 */
class DialogClickListener private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : DialogInterface.OnClickListener {

    constructor(salesPointDetails: McSalesPointDetails, fragment: ProductDetailFragment) :
        this(0, salesPointDetails, fragment)

    constructor(stripeCloseCallback: OnBackPressedCallback, fragment: StripeFragment) :
        this(1, stripeCloseCallback, fragment)

    constructor(backPressedCallback: OnBackPressedCallback, fragment: TsPayFragment) :
        this(2, backPressedCallback, fragment)

    // kind 0 dials the sales point, the others leave the payment screen for the order list
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val salesPointDetails = first as McSalesPointDetails
                val fragment = second as ProductDetailFragment
                dialog.dismiss()
                val phone = salesPointDetails.phone
                // With no phone number the dialog still closes, but nothing is dialed.
                if (phone != null) {
                    fragment.activity?.startSafeActivity(phone.getDialIntent())
                }
            }
            1 -> {
                val callback = first as OnBackPressedCallback
                val fragment = second as StripeFragment
                dialog.dismiss()
                // Disabling the callback before navigating stops it from receiving back presses
                // after the screen is left.
                callback.isEnabled = false
                fragment.navigator.navigateToOrderList()
            }
            else -> {
                val callback = first as OnBackPressedCallback
                val fragment = second as TsPayFragment
                dialog.dismiss()
                callback.isEnabled = false
                fragment.navigator.navigateToOrderList()
            }
        }
    }
}
