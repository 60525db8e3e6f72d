/*
 * Serves as the click handler for several fragments. The private type code is fixed by whichever
 * public constructor is used, and onClick casts the target back by that code.
 */
package unnamed

import android.text.InputType
import android.view.View
import com.torvifen.fidelity.ui.credit.transaction.PrepaidAccountTransactionsFragment
import com.torvifen.fidelity.ui.myId.MyIdFragment
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.dialog.InputDialog
import com.torvifen.mc.ui.productDetail.option.OptionsFragment
import com.torvifen.mc.ui.products.categories.CategoriesFragment
import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialog
import com.torvifen.mc.ui.products.search.SearchProductsFragment
import com.torvifen.mc.ui.profile.McProfileFragment

/**
 * Only the typed constructors can create instances, so each code always pairs with the fragment
 * class its onClick branch casts to.
 */
class PhoneClickListener private constructor(private val type: Int, private val target: Any) : View.OnClickListener {
    constructor(target: PrepaidAccountTransactionsFragment) : this(0, target)
    constructor(target: MyIdFragment) : this(1, target)
    constructor(target: OptionsFragment) : this(2, target)
    constructor(target: CategoriesFragment) : this(3, target)
    constructor(target: SearchProductsFragment) : this(4, target)
    constructor(target: McProfileFragment) : this(5, target)

    override fun onClick(view: View?) {
        when (type) {
            // Codes 0, 1, 2 and 4 act as a back button. If the fragment is detached and activity
            // is null, nothing happens.
            0 -> {
                (target as PrepaidAccountTransactionsFragment).activity?.onBackPressed()
            }
            1 -> {
                (target as MyIdFragment).activity?.onBackPressed()
            }
            2 -> {
                (target as OptionsFragment).activity?.onBackPressed()
            }
            3 -> {
                // Code 3 shows the sales-point dialog on the parent fragment manager under a fixed
                // tag.
                ChangeSalesPointDialog.newInstance().show((target as CategoriesFragment).parentFragmentManager, "change_sales_point")
            }
            4 -> {
                (target as SearchProductsFragment).activity?.onBackPressed()
            }
            else -> {
                // Code 5 opens a phone-number input dialog on the profile fragment, prefilled with
                // the current phone, or null when there is no customer. The entered value goes to
                // UpdatePhoneLambda.
                with(target as McProfileFragment) {
                    InputDialog.show(
                        getString(R.string.profile_phone),
                        null,
                        customer?.phone,
                        UpdatePhoneLambda(this),
                        childFragmentManager,
                        inputType = InputType.TYPE_CLASS_PHONE
                    )
                }
            }
        }
    }

}
