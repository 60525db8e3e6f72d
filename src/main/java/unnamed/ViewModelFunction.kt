/*
 * Adapts six different targets to one RxJava Function. Each public constructor pairs its target
 * type with a fixed kind code through the private constructor. apply then switches on that code
 * and casts target and input back to the types it implies. Since only this class can call the
 * private constructor, the else branch only ever sees kind 5. The result type differs per kind.
 */
package unnamed

import com.torvifen.fidelity.ui.news.filter.NewsFilterDialog
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import com.torvifen.mc.ui.productDetail.ProductDetailOptionValuesAdapter
import com.torvifen.mc.ui.products.categories.CategoriesFragment
import io.reactivex.Observable
import io.reactivex.functions.Function

// kind tells which of the constructors was used, and so what target is
class ViewModelFunction private constructor(val kind: Int, val target: Any) : Function<Any, Any> {
    constructor(dialog: NewsFilterDialog) : this(0, dialog)

    constructor(repository: McAuthRepository) : this(1, repository)

    constructor(repository: McCommonRepository) : this(2, repository)

    constructor(fragment: McOrderDetailsFragment) : this(3, fragment)

    constructor(fragment: ProductDetailFragment) : this(4, fragment)

    constructor(fragment: CategoriesFragment) : this(5, fragment)

    /**
     * The meaning of input and of the result depends on kind; a wrong input type throws
     * ClassCastException.
     */
    override fun apply(input: Any): Any? {
        return when (kind) {
            // Ignores input, and each emission toggles the filter.
            0 -> (target as NewsFilterDialog).viewModel.toggleFilter()
            1 -> {
                val repository = target as McAuthRepository
                // Input must be a pair of nullable Longs. registerFcm runs only when both ids are
                // present; otherwise registration goes through the common repository.
                val pair = input as Pair<*, *>
                val idAppCustomerDevice = pair.first as Long?
                val idFidelityIdentifier = pair.second as Long?
                if (idAppCustomerDevice != null && idFidelityIdentifier != null) repository.network.auth.registerFcm(idAppCustomerDevice)
                else repository.commonRepository.registerDeviceAndFcm()
            }
            // Input must be a String, passed unchanged to registerDevice.
            2 -> (target as McCommonRepository).network.auth.registerDevice(input as String)
            // Falls back to false when viewState or order is null.
            3 -> (target as McOrderDetailsFragment).viewModel.viewState?.order?.retryButtonVisible ?: false
            4 -> {
                // The first cast throws if input is not an Event. The safe cast then gives null
                // for any other Event subtype, which leads to an empty Observable.
                val value = input as ProductDetailOptionValuesAdapter.Event as? ProductDetailOptionValuesAdapter.Event.RemoveOptionValue
                val result = if (value != null) {
                    (target as ProductDetailFragment).viewModel.updateViewState(RemoveOptionValueUpdater(value))
                } else {
                    null
                }
                result ?: Observable.empty<Any>()
            }
            else -> (target as CategoriesFragment).viewModel.nextPage()
        }
    }
}
