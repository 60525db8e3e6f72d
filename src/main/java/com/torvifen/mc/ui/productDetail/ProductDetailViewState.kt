/*
 * Holds the product detail screen as one immutable state. It stores the item fields, the
 * sku-defining features, the skus and the priced add-on options, and derives the selected sku,
 * total price, visibility flags and grouped option lists once, at construction. Each user action
 * returns a new copy, so every derived value is recomputed from the changed inputs.
 * fromProductDetail builds the first state and can preload a cart item's choices. combine carries
 * sku, option and quantity choices from a live state onto freshly loaded data. canAddToCart
 * decides whether adding is allowed, and toUpsertCartItem turns the selection into the cart
 * request.
 */
package com.torvifen.mc.ui.productDetail

import com.torvifen.mc.common.sumBigDecimals
import com.torvifen.mc.common.toPercentageSignedString
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.common.toSignedPriceString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.CartItem
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.mc.McUpsertCartItem
import com.torvifen.mc.model.mc.ProductDetail
import com.torvifen.mc.singleton.getString
import com.torvifen.mc.ui.productDetail.option.OptionsViewState
import com.torvifen.mc.ui.productDetail.option.OptionsViewState.OptionType
import java.math.BigDecimal
import java.util.Locale

/**
 * The body vals are computed from constructor parameters when the object is built, and copy goes
 * through the constructor, so they always match the current inputs; equals and hashCode cover only
 * the constructor parameters.
 */
data class ProductDetailViewState(
  val cartItemId: Long?,
  val itemId: String,
  val categoryId: String,
  val departmentId: String,
  val taxId: String,
  val description: String,
  val descriptionExtended: String?,
  val imagesUrls: List<String>,
  val features: List<Feature>,
  val skus: List<Sku>,
  val options: List<Option>,
  val itemPrice: Price,
  val soldByWeight: Boolean,
  val qt: BigDecimal?,
  val addingToCart: Boolean,
  val optionValuesFilter: String? = null,
  val salesPointDetails: McSalesPointDetails?,
  val salesPointChanged: Boolean = false
) {

    /**
     * A sku-defining choice: picking one value from each feature narrows the skus down to the ones
     * bound to all picked values.
     */
    data class Feature(
        val optionId: String,
        val optionDescription: String,
        val values: List<FeatureValue>
    ) {
        /**
         * Fixed at construction; the toggle methods replace values through copy, which recomputes
         * this flag.
         */
        val hasSelectedValue = values.any(FeatureValue::selected)
    }

    /**
     * selected and available are set independently: a value can stay selected while no sku matches
     * it together with the other selections.
     */
    data class FeatureValue(
        val optionId: String,
        val optionValueId: String,
        val value: String,
        val selected: Boolean,
        val available: Boolean
    )

    /**
     * A plain class, not a data class, so two bindings compare by identity; the code everywhere
     * compares optionId and optionValueId directly instead.
     */
    class FeatureBinding(val optionId: String, val optionValueId: String)

    data class Sku(
        val skuId: String,
        val description: String,
        val featureBindings: List<FeatureBinding>,
        val selected: Boolean,
        val available: Boolean,
        val price: Price,
        val stockLevel: BigDecimal?
    ) {
        /**
         * Formats the raw amount without looking at isPercentage.
         */
        val displayPrice get() = price.price.toPriceString()
        /**
         * Gives an empty string when the sku has no stock level, which the rest of the state
         * treats as unlimited stock.
         */
        val displayStockLevel get() = stockLevel?.let { getString(R.string.detail_stock_level, it.toQuantityString()) } ?: ""
    }

    data class Option(
        val optionId: String,
        val optionDescription: String,
        val values: List<OptionValue>
    )

    /**
     * A priced add-on value; unlike feature values it does not affect which sku is chosen.
     */
    data class OptionValue(
        val optionId: String,
        val optionValueId: String,
        val value: String,
        val valueType: McOptionValueType,
        val selected: Boolean,
        val price: Price?
    ) {
        /**
         * Percentage prices and absolute prices use different signed formats; a value with no
         * price shows an empty string.
         */
        val displayPrice = price?.let { price ->
            if(price.isPercentage) price.price.toPercentageSignedString() else price.price.toSignedPriceString()
        } ?: ""

        /**
         * The search in filteredOptionsViewState matches against this text, so the "+ " or "- "
         * prefix is part of what is searched.
         */
        val displayValue = when(valueType) {
            McOptionValueType.POSITIVE -> "+ $value"
            McOptionValueType.NEGATIVE -> "- $value"
            McOptionValueType.NEUTRAL -> value
        }
    }

    /**
     * When isPercentage is true, price is a percent, e.g. 10 means 10%.
     */
    data class Price(val price: BigDecimal, val isPercentage: Boolean)

    // True when some sku has no binding for one of the features
    private val skusLackFeatures = skus.any { sku -> features.any { feature -> sku.featureBindings.none { it.optionId == feature.optionId } } }

    // True when two different skus are bound to the same set of option values
    private val hasAmbiguousSkus =
        skus.any { a ->
            skus.any { b ->
                b.skuId != a.skuId &&
                    a.featureBindings.all { abind ->
                        b.featureBindings.any { bbind -> bbind.optionValueId == abind.optionValueId }
                    } &&
                    b.featureBindings.all { bbind ->
                        a.featureBindings.any { abind -> abind.optionValueId == bbind.optionValueId }
                    }
            }
        }

    val qtDisplay = qt?.toQuantityString()
    /**
     * singleOrNull gives null both when no sku is selected and when more than one is.
     */
    val selectedSku = skus.singleOrNull { it.selected }
    /**
     * With no single selected sku, totals are based on the item's own price.
     */
    private val selectedPrice = selectedSku?.price ?: itemPrice

    val detailDisplaySku = selectedSku?.description
    /**
     * The sku list is shown when features alone cannot pick exactly one sku: some sku has no value
     * for a feature, or two skus share the same bound values.
     */
    val detailSkusVisible = skusLackFeatures || hasAmbiguousSkus
    val detailFeaturesVisible = features.isNotEmpty()
    val detailEditOptionsVisible = options.isNotEmpty()
    /**
     * True when any option value is selected, including defaults preselected at load.
     */
    val detailSelectedOptionVisible = options.any { option -> option.values.any { it.selected } }

    /**
     * Absolute option prices are added to the base first, then the summed percentages apply to
     * that subtotal; e.g. base 10, absolute options 2, percentages 10 and 5 gives 12 + 12 × 15 /
     * 100 = 13.8. Percentages are summed, not compounded, and the result is per unit, not
     * multiplied by qt.
     */
    val totalPrice = selectedPrice.price.let { price ->
        val selectedOptionPrices = options
            .flatMap { it.values }
            .filter { it.selected }
            .mapNotNull { it.price }
        val optionPrice = sumBigDecimals(selectedOptionPrices.filter { !it.isPercentage }.map { it.price })
        val optionPriceToAddPercentage = sumBigDecimals(selectedOptionPrices.filter { it.isPercentage }.map { it.price })
        price.add(optionPrice).add(price.add(optionPrice).multiply(optionPriceToAddPercentage).divide(100.toBigDecimal()))
    }

    val displayTotalPrice = totalPrice.toPriceString()

    /**
     * A sku with no stock level counts as in stock; only an explicit level of zero or less counts
     * as empty.
     */
    val anySkuWithStock = skus.any { sku -> sku.stockLevel?.let { it > BigDecimal.ZERO } != false }

    val selectedOptionValues = options.flatMap { option -> option.values.filter { it.selected } }

    /**
     * Groups options by value type in the fixed order positive, negative, neutral and drops empty
     * groups. An option whose values mix types appears in several groups, each keeping only the
     * values of its own type.
     */
    val optionsViewState = OptionsViewState(
        listOf(
            OptionType(McOptionValueType.POSITIVE, options.filterOptionsByType(McOptionValueType.POSITIVE)),
            OptionType(McOptionValueType.NEGATIVE, options.filterOptionsByType(McOptionValueType.NEGATIVE)),
            OptionType(McOptionValueType.NEUTRAL, options.filterOptionsByType(McOptionValueType.NEUTRAL)),
        ).filter { it.options.isNotEmpty() }
    )

    /**
     * Case-insensitive substring match in the default locale; a null or blank filter keeps
     * everything. Options left with no values are removed, but a type whose options all drop out
     * remains, with an empty option list.
     */
    val filteredOptionsViewState = optionsViewState.copy(
        optionTypes = optionsViewState.optionTypes.map { type ->
            type.copy(
                options = type.options.map {
                    it.copy(
                        values = it.values.filter { value ->
                            optionValuesFilter.isNullOrBlank() ||
                                value.displayValue.lowercase(Locale.getDefault()).contains(optionValuesFilter.lowercase(Locale.getDefault()))
                        }
                    )
                }.filter { it.values.isNotEmpty() }
            )
        }
    )

    /**
     * Keeps only options that have at least one value of the type, each cut down to those values.
     */
    private fun List<Option>.filterOptionsByType(type: McOptionValueType): List<Option> {
        return filter { option -> option.values.any { it.valueType == type } }
            .map { option -> option.copy(values = option.values.filter { it.valueType == type }) }
    }

    /**
     * Takes at most one id per feature, the first selected value, so the result has one entry per
     * feature that has a selection.
     */
    private fun List<Feature>.selectedFeatureValueIds() =
        filter { it.hasSelectedValue }
            .mapNotNull { feature -> feature.values.firstOrNull { it.selected }?.optionValueId }

    /**
     * A value is available when some sku binds it together with every value selected in the other
     * features. The feature's own selection is left out, so the user can switch within a feature.
     * E.g. with size M selected, color red is available only if a sku binds both M and red.
     */
    private fun List<Feature>.updateFeatureAvailability(otherSkus: List<Sku>) = map { feature ->
        val otherSelectedFeaturesIds = (this - feature).selectedFeatureValueIds()
        feature.copy(
            values = feature.values.map { value ->
                value.copy(
                    available = otherSkus.any { sku ->
                        otherSelectedFeaturesIds.all { id -> sku.featureBindings.any { it.optionValueId == id } } &&
                            sku.featureBindings.any { it.optionValueId == value.optionValueId }
                    }
                )
            }
        )
    }

    /**
     * The outcomes of canAddToCart; ORDER_LIMIT carries the sales point details.
     */
    sealed class Check {
        object NO_STOCK : Check()
        object NO_SKU : Check()
        object NO_QT : Check()
        object CAN_ADD : Check()
        class ORDER_LIMIT(val salesPointDetails: McSalesPointDetails) : Check()
    }

    /**
     * The checks run in a fixed order, and the first one that fails wins: stock on any sku, then a
     * selected sku, then quantity, then the sales point limit.
     */
    fun canAddToCart(): Check {
        if (!anySkuWithStock) return Check.NO_STOCK
        val sku = selectedSku ?: return Check.NO_SKU
        // A quantity above a known stock level is rejected; with no stock level any non-null
        // quantity passes.
        if (qt == null || sku.stockLevel?.let { qt > it } == true) return Check.NO_QT
        // Only an explicit true blocks the add; a null flag or missing sales point details allows
        // it.
        return salesPointDetails?.let { salesPointDetails ->
            if (salesPointDetails.documentsLimitExceeded == true) Check.ORDER_LIMIT(salesPointDetails) else null
        } ?: Check.CAN_ADD
    }

    /**
     * Counts selected values across all options that have the given type.
     */
    fun selectedOptionValuesCountByType(type: McOptionValueType) = options.flatMap { it.values }.count { it.selected && it.valueType == type }

    /**
     * Raises the quantity to at least 1 and then caps it at the selected sku's stock; e.g. stock 5
     * turns 8 into 5 and 0 into 1, while stock 0 always gives 0 because the cap is applied last.
     */
    fun setQuantity(qt: BigDecimal) = copy(
        qt = selectedSku?.stockLevel?.let { qt.max(BigDecimal.ONE).min(it) }
            ?: qt.max(BigDecimal.ONE)
    )

    /**
     * Returns null until both a sku and a quantity exist, so sold-by-weight items need setQuantity
     * first.
     */
    fun toUpsertCartItem(): McUpsertCartItem? {
        val sku = selectedSku ?: return null
        val quantity = qt ?: return null
        val skuPrice = sku.price.price
        // Each option price goes into either price or percentagePrice depending on isPercentage;
        // the other field stays null.
        val optionsPriceValues = selectedOptionValues.map { value ->
            McUpsertCartItem.Option(
                optionValueId = value.optionValueId,
                type = value.valueType,
                price = value.price?.let { if (!it.isPercentage) it.price else null },
                percentagePrice = value.price?.let { if (it.isPercentage) it.price else null },
                optionValueDescription = value.value
            )
        }
        // Picks the feature values that the chosen sku is bound to, matching both option id and
        // value id.
        val skuOptionsValues = features.flatMap { it.values }.filter { value -> sku.featureBindings.any { it.optionId == value.optionId && it.optionValueId == value.optionValueId } }.map { value ->
            McUpsertCartItem.SkuOption(
                optionValueId = value.optionValueId,
                optionValueDescription = value.value
            )
        }
        // totalPrice is the per-unit total with options, and price is the sku price alone.
        return McUpsertCartItem(
            id = cartItemId,
            skuId = sku.skuId,
            stockLevel = sku.stockLevel,
            price = skuPrice,
            quantity = quantity,
            totalPrice = totalPrice,
            soldByWeight = soldByWeight,
            itemDescription = description,
            skuDescription = sku.description,
            itemId = itemId,
            categoryId = categoryId,
            departmentId = departmentId,
            taxId = taxId,
            imageUrl = imagesUrls.firstOrNull(),
            options = optionsPriceValues,
            skuOptions = skuOptionsValues
        )
    }

    /**
     * Returns this unchanged unless the id appears in exactly one feature and once within it.
     */
    fun toggleFeatureValue(optionValueId: String): ProductDetailViewState {
        val feature = features.singleOrNull { it.values.any { value -> value.optionValueId == optionValueId } } ?: return this
        val value = feature.values.singleOrNull { it.optionValueId == optionValueId } ?: return this
        val updatedFeatures = features.map { otherFeature ->
            otherFeature.copy(
                values = otherFeature.values.map { otherValue ->
                    otherValue.copy(
                        // The clicked value toggles, other values of its feature are cleared,
                        // other features keep their selection only when the clicked value is available
                        selected = when {
                            // The second condition holds exactly when the value belongs to a
                            // different feature and the clicked value was available before this
                            // toggle.
                            otherFeature.optionId == feature.optionId && otherValue.optionValueId == optionValueId ->
                                !otherValue.selected
                            (otherFeature.optionId != feature.optionId || otherValue.optionValueId == optionValueId) &&
                                otherFeature.optionId != feature.optionId &&
                                value.available -> otherValue.selected
                            else -> false
                        }
                    )
                }
            )
        }.updateFeatureAvailability(skus)
        // A feature change always clears the sku selection; a sku stays available when it binds
        // every selected feature value, and with nothing selected all skus are available.
        val updatedSkus = skus.map { sku ->
            val selectedFeatureIds = updatedFeatures.selectedFeatureValueIds()
            sku.copy(
                selected = false,
                available = selectedFeatureIds.all { id -> sku.featureBindings.any { it.optionValueId == id } }
            )
        }
        return copy(
            features = updatedFeatures,
            skus = updatedSkus
        )
    }

    /**
     * Flips every value with this id in all options; no limit on how many values may be selected
     * per option is enforced here.
     */
    fun toggleOptionValue(optionValueId: String): ProductDetailViewState {
        return copy(
            options = options.map {
                it.copy(
                    values = it.values.map { value ->
                        if (value.optionValueId == optionValueId) value.copy(selected = !value.selected) else value
                    }
                )
            }
        )
    }

    /**
     * A non-null selected forces that state instead of toggling, as fromProductDetail and combine
     * use; an unknown id returns this.
     */
    fun toggleSku(skuId: String, selected: Boolean? = null): ProductDetailViewState {
        val oldSelectedSkuId = selectedSku?.skuId
        val skuClicked = skus.singleOrNull { it.skuId == skuId } ?: return this
        val updatedSkus = skus.map { sku ->
            sku.copy(selected = if (sku.skuId == skuClicked.skuId) (selected ?: !sku.selected) else false)
        }
        val selectedSkuNow = updatedSkus.singleOrNull { it.selected }
        val newSelectedSkuId = selectedSkuNow?.skuId
        // With a sku selected, features mirror exactly its bindings; with none, all selections are
        // cleared. Availability is then recomputed from the updated skus in both cases.
        val updatedFeatures = if (selectedSkuNow != null) {
            features.map { feature ->
                feature.copy(
                    values = feature.values.map { value ->
                        value.copy(
                            selected = selectedSkuNow.featureBindings.any { binding -> binding.optionValueId == value.optionValueId }
                        )
                    }
                )
            }
        } else {
            features.map { feature ->
                feature.copy(
                    values = feature.values.map { value ->
                        value.copy(selected = false, available = true)
                    }
                )
            }
        }.updateFeatureAvailability(updatedSkus)
        // Sku availability follows the new feature selection while the sku selection made above is
        // kept.
        val newSkus = updatedSkus.map { sku ->
            val selectedFeatureIds = updatedFeatures.selectedFeatureValueIds()
            sku.copy(
                available = selectedFeatureIds.all { id -> sku.featureBindings.any { it.optionValueId == id } },
            )
        }

        return copy(
            features = updatedFeatures,
            skus = newSkus,
            qt = if (oldSelectedSkuId != newSelectedSkuId) {
                // When the selected sku changes, including to none, quantity resets to 0 for a sku
                // with stock of zero or less, otherwise to 1; if the sku is unchanged, qt is kept.
                if (selectedSkuNow?.stockLevel?.let { it <= BigDecimal.ZERO } == true) BigDecimal.ZERO else BigDecimal.ONE
            } else {
                qt
            }
        )
    }

    companion object {
        /**
         * A product with exactly one sku starts with it selected. Features start with nothing
         * selected and every value available. Option values start selected when marked as default.
         */
        fun fromProductDetail(productDetail: ProductDetail, salesPointDetails: McSalesPointDetails) =
            ProductDetailViewState(
                cartItemId = null,
                itemId = productDetail.itemId,
                categoryId = productDetail.categoryId,
                departmentId = productDetail.departmentId,
                taxId = productDetail.taxId,
                description = productDetail.itemDescription,
                descriptionExtended = productDetail.itemDescriptionExtended,
                imagesUrls = productDetail.itemImagesUrls,
                features = productDetail.skuOptions.map { skuOption ->
                    Feature(skuOption.skuOptionId, skuOption.skuOptionDescription, skuOption.skuOptionValues.map { skuOptionValue ->
                        FeatureValue(skuOptionValue.skuOptionId, skuOptionValue.skuOptionValueId, skuOptionValue.skuOptionValue, selected = false, available = true)
                    })
                },
                skus = productDetail.skus.map { sku ->
                    Sku(sku.skuId, sku.skuDescription, sku.skuOptionBindings.map { FeatureBinding(it.skuOptionId, it.skuOptionValueId) }, selected = productDetail.skus.count() == 1, available = true, price = sku.skuPrice.let { price -> Price(price.price, price.isPercentage) }, stockLevel = sku.stockLevel)
                },
                options = productDetail.options.map { option ->
                    Option(option.optionId, option.optionDescription, option.optionValues.map { value ->
                        OptionValue(value.optionId, value.optionValueId, value.optionValue, value.optionValueType, value.isDefault, price = value.price?.let { Price(it.price, it.isPercentage) })
                    })
                },
                itemPrice = productDetail.itemPrice.let { price -> Price(price.price, price.isPercentage) },
                soldByWeight = productDetail.soldByWeight,
                qt = if (!productDetail.soldByWeight) {
                    // Same rule as anySkuWithStock: a missing stock level counts as available.
                    val available = productDetail.skus.any { it.stockLevel?.let { sl -> sl > BigDecimal.ZERO } != false }
                    if (available) {
                        BigDecimal.ONE
                    } else {
                        BigDecimal.ZERO
                    }
                } else {
                    // Sold-by-weight items start with no quantity, so canAddToCart reports NO_QT
                    // until one is set.
                    null
                },
                addingToCart = false,
                salesPointDetails = salesPointDetails
            ).let { state ->
                productDetail.cartItem?.let { cartItem ->
                    val updatedViewState = state.toggleSku(cartItem.skuId, true)
                    // When editing a cart item, its sku is forced selected and its quantity is
                    // capped at stock. The cart's option ids replace the default selections, and a
                    // value not found in the cart is deselected.
                    updatedViewState.copy(
                        cartItemId = cartItem.id,
                        qt = updatedViewState.selectedSku?.let { selectedSku ->
                            selectedSku.stockLevel?.min(cartItem.quantity) ?: cartItem.quantity
                        } ?: updatedViewState.qt,
                        options = updatedViewState.options.map { option ->
                            option.copy(values = option.values.map { value ->
                                value.copy(selected = cartItem.options.map(CartItem.Option::optionValueId).contains(value.optionValueId))
                            })
                        }
                    )
                } ?: state
            }

        /**
         * Keeps source's data and reapplies viewState's choices onto it. salesPointChanged stays
         * true once set, and also turns true when the two sales point ids differ.
         */
        fun combine(source: ProductDetailViewState, viewState: ProductDetailViewState): ProductDetailViewState {
            var newSource = source.copy(
                salesPointChanged = viewState.salesPointChanged ||
                    source.salesPointDetails?.salesPointId != viewState.salesPointDetails?.salesPointId
            )
            // Reselecting through toggleSku rebuilds features and availability for the new data; a
            // sku id missing from source leaves no selection.
            viewState.selectedSku?.let { sku ->
                newSource = newSource.toggleSku(sku.skuId, true)
            }
            // Matching is by value id only, so any selected id missing from source's options is
            // dropped.
            val selectedOptionIds = viewState.selectedOptionValues.map(OptionValue::optionValueId)
            // A null quantity (sold by weight, none entered yet) stays null.
            val qt = viewState.qt?.let { newSource.selectedSku?.stockLevel?.min(it) ?: it }
            // Options replace the selections that toggleSku left; the quantity is capped at the
            // reselected sku's stock.
            return newSource.copy(
                options = newSource.options.map { option ->
                    option.copy(values = option.values.map { value ->
                        value.copy(selected = selectedOptionIds.contains(value.optionValueId))
                    })
                },
                qt = qt
            )
        }
    }
}
