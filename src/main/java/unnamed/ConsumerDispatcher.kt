/*
 * Implements an RxJava Consumer whose behaviour is fixed when it is built: each public constructor
 * pairs a kind code with a typed target and argument, and accept switches on that code to cast
 * them back. Kinds 1 and 2 fold the emitted McResult into two callbacks, kind 0 toggles a
 * permission status subject, and the rest push an id event into a view holder's onNext. Only the
 * fold kinds read the emitted value; every other kind ignores it.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.PermissionSubject
import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.model.mc.Product
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.productDetail.ProductDetailOptionValueViewHolder
import com.torvifen.mc.ui.productDetail.ProductDetailOptionValuesAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import com.torvifen.mc.ui.productDetail.feature.FeatureValueViewHolder
import com.torvifen.mc.ui.productDetail.feature.FeatureValuesAdapter
import com.torvifen.mc.ui.productDetail.feature.SkuViewHolder
import com.torvifen.mc.ui.productDetail.feature.SkusAdapter
import com.torvifen.mc.ui.productDetail.option.OptionValueViewHolder
import com.torvifen.mc.ui.products.categories.CategoriesAdapter
import com.torvifen.mc.ui.products.categories.CategoryViewHolder
import com.torvifen.mc.ui.products.products.ProductViewHolder
import com.torvifen.mc.ui.products.products.ProductsAdapter
import io.reactivex.functions.Consumer
import java.math.BigDecimal

// One RxJava consumer shared by several call sites; [kind] selects which target and behaviour apply.
class ConsumerDispatcher private constructor(private val kind: Int, private val target: Any, private val argument: Any?) : Consumer<Any?> {
	/**
	 * Kind 2 wraps target in ErrorConsumerCallback and argument in NextConsumerCallback, then
	 * passes them to fold in that order.
	 */
	@Suppress("Unused") constructor(target: java.util.function.Consumer<*>, argument: java.util.function.Consumer<*>) : this(2, target, argument)
	constructor(target: PermissionSubject, argument: List<*>) : this(0, target, argument)
	constructor(target: QuerySubject<*, *>, argument: Int) : this(1, target, argument)
	constructor(target: ProductDetailOptionValueViewHolder, argument: ProductDetailViewState.OptionValue) : this(3, target, argument)
	constructor(target: ProductDetailViewState.Sku, argument: SkuViewHolder) : this(5, target, argument)
	constructor(target: FeatureValueViewHolder, argument: ProductDetailViewState.FeatureValue) : this(4, target, argument)
	constructor(target: OptionValueViewHolder, argument: ProductDetailViewState.OptionValue) : this(6, target, argument)
	constructor(target: CategoryViewHolder, argument: Category) : this(7, target, argument)
	constructor(target: ProductViewHolder, argument: Product) : this(8, target, argument)

	/**
	 * The casts hold because each private kind code is set only by the constructor whose parameter
	 * types match it.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun accept(t: Any?) {
		// The else branch serves kind 8, the ProductViewHolder constructor.
		when (kind) {
			2 -> (t as McResult<*>).fold(
				ErrorConsumerCallback(target as java.util.function.Consumer<Any?>),
				NextConsumerCallback(argument as java.util.function.Consumer<Any?>)
			)
			0 -> (target as PermissionSubject).run {
				val requested = argument as List<com.torvifen.mc.model.mc.Permission.Requested>
				// A missing or IDLE status starts a request with the stored list, and STARTING
				// resets to idle, so repeated emissions alternate between the two. Any other
				// status is left alone.
				when (statusSubject.value?.status) {
					null, PermissionSubject.PermissionStatus.IDLE -> statusSubject.onNext(PermissionSubject.StatusPermissions.starting(requested))
					PermissionSubject.PermissionStatus.STARTING -> statusSubject.onNext(PermissionSubject.StatusPermissions.idle())
					else -> Unit
				}
			}
			// The Int fixed at construction goes to the page callback together with this subject.
			1 -> (target as QuerySubject<*, *>).run {
				(t as McResult<*>).fold(QueryErrorCallback(this), QueryPageCallback(argument as Int, this))
			}
			// Kind 3 emits a removal event for the option value, not a selection.
			3 -> (target as ProductDetailOptionValueViewHolder).run { onNext(ProductDetailOptionValuesAdapter.Event.RemoveOptionValue((argument as ProductDetailViewState.OptionValue).optionValueId)) }
			// Emits only when stock is unknown (null) or positive, so a stockLevel of 0 or -1
			// sends nothing.
			5 -> (target as ProductDetailViewState.Sku).run { if (stockLevel == null || stockLevel > BigDecimal.ZERO) (argument as SkuViewHolder).onNext(SkusAdapter.Event.Sku(skuId)) }
			4 -> (target as FeatureValueViewHolder).run { onNext(FeatureValuesAdapter.Event.FeatureValue((argument as ProductDetailViewState.FeatureValue).optionValueId)) }
			6 -> (target as OptionValueViewHolder).run { onNext((argument as ProductDetailViewState.OptionValue).optionValueId) }
			7 -> (target as CategoryViewHolder).run { onNext(CategoriesAdapter.Event.Selected((argument as Category).id)) }
			else -> (target as ProductViewHolder).run { onNext(ProductsAdapter.Event.Selected((argument as Product).id)) }
		}
	}
}
