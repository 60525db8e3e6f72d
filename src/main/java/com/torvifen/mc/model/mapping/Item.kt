/*
 * Turns a commerce Item entity into a ProductDetail model with its price, selectable options, SKUs
 * and SKU option groupings. toProductDetail is the entry point. It reads the required identifiers
 * and the item price, then calls productOptions, getProductSkus and getProductSkuOptions. Each
 * helper walks the Item's bindings on its own and shares no state with the others, so their order
 * does not matter. Options merge the item's bindings with its category's, and the item's value
 * wins when both carry the same option value id.
 */
package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.BindingType
import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.cassanova.mobile.commerce.entity.impl.OptionBinding
import com.torvifen.cassanova.mobile.commerce.entity.impl.OptionValueBinding
import com.torvifen.cassanova.mobile.commerce.entity.impl.Price
import com.torvifen.cassanova.mobile.commerce.entity.impl.Sku
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.model.mc.ProductDetail
import java.math.BigDecimal
import kotlin.comparisons.compareBy

/**
 * Flat maps all nullable [Item.prices] and [Item.sku] nullable [Sku.prices] values flattening the collection.
 */
fun Item.flatMapPrices(): List<Price> {
    // Item-level prices come first, followed by each SKU's prices in SKU order. A null SKU list or
    // a null price list adds nothing.
    return this.prices.orEmpty() + this.sku?.flatMap { it.prices.orEmpty() }.orEmpty()
}

/**
 * Keeps only OPTIONAL bindings and pairs each with the value bindings whose option value points to
 * the same option id. A value missing its id, text or type is dropped on its own.
 */
private fun getProductOptionValues(optionBindings: List<OptionBinding>?, optionValueBindings: List<OptionValueBinding>?): List<ProductDetail.OptionValue> {
    return optionBindings.orEmpty()
        .filter { it.getBindingType() == BindingType.OPTIONAL }
        .flatMap { optionBinding ->
            val idOption = optionBinding.idOption ?: return@flatMap listOf()
            // The description is not used here, but a binding without one is skipped entirely, so
            // none of its values appear.
            optionBinding.option?.description ?: return@flatMap listOf()
            optionValueBindings.orEmpty()
                .filter { it.optionValue?.idOption == idOption }
                .mapNotNull { optionValueBinding ->
                    val idOptionValue = optionValueBinding.idOptionValue ?: return@mapNotNull null
                    val value = optionValueBinding.optionValue?.value ?: return@mapNotNull null
                    val optionValueType =
                        optionValueBinding.optionValue?.getValueType() ?: return@mapNotNull null
                    ProductDetail.OptionValue(
                        optionId = idOption,
                        optionValueId = idOptionValue,
                        optionValueType = optionValueType.toMcOptionValueType(),
                        optionValue = value,
                        price = optionValueBinding.prices?.firstOrNull()?.toProductPrice(),
                        isDefault = optionValueBinding.isDefault ?: false,
                        position = optionValueBinding.optionValue?.position,
                    )
                }.sortedWith(
                    compareBy(
                        { it.position == null },
                        { it.position },
                        { it.optionValue },
                    )
                )
        }
}

private val Item.productOptions: List<ProductDetail.Option>
    get() {
        val itemDirectOptions = getProductOptionValues(this.optionBindings, this.optionValueBindings)
        val categoryOptions = getProductOptionValues(this.category?.optionBindings, this.category?.optionValueBindings)

        // Item bindings precede category bindings, so the later `find` calls return the item's
        // description and position for an option id that both define.
        val allOptions = this.optionBindings.orEmpty() + (this.category?.optionBindings.orEmpty())

        // Category values are added only when no item value shares their optionValueId. Item
        // values 5 and 6 plus category values 6 and 7 give 5, 6, 7, with value 6 taken from the
        // item.
        val allItemOptions = itemDirectOptions + (
            categoryOptions.filter { categoryOption ->
                itemDirectOptions.none { it.optionValueId == categoryOption.optionValueId }
            }
        )

        // groupBy keeps first-seen order within each group. An option with no description found
        // gets an empty string, and options are sorted the same way as their values.
        return allItemOptions.groupBy { it.optionId }.map { (optionId, options) ->
            ProductDetail.Option(
                optionId = optionId,
                optionDescription = allOptions.find { it.idOption == optionId }?.option?.description ?: "",
                optionValues = options,
                position = allOptions.find { it.idOption == optionId }?.position,
            )
        }.sortedWith(
            compareBy(
                { it.position == null },
                { it.position },
                { it.optionDescription },
            )
        )
    }

/**
 * Builds one SkuOption per option id across all SKUs, holding each distinct value id once.
 * Descriptions are looked up only in the item's own optionBindings, so values of category-only
 * options are skipped.
 */
fun Item.getProductSkuOptions(): List<ProductDetail.SkuOption> {
    var skuOptions: List<ProductDetail.SkuOption> = listOf()
    this.sku.orEmpty().forEach { sku ->
        sku.skuOptionValues?.forEach { skuOptionValue ->
            val idOption = skuOptionValue.optionValueBinding?.optionValue?.idOption
            val description = this.optionBindings?.find { it.idOption == idOption }?.option?.description

            val idOptionValue = skuOptionValue.optionValueBinding?.idOptionValue
            val value = skuOptionValue.optionValueBinding?.optionValue?.value
            // This return leaves only the inner lambda, skipping just this SKU option value.
            if (idOption == null || description == null || idOptionValue == null || value == null) return@forEach

            val skuOption = skuOptions.find { it.skuOptionId == idOption }

            val newSkuOption = if (skuOption != null) {
                // if skuOption already exists, but value not, add the value
                if (skuOption.skuOptionValues.any { it.skuOptionValueId == idOptionValue }) return@forEach
                ProductDetail.SkuOption(
                    skuOptionId = skuOption.skuOptionId,
                    skuOptionDescription = skuOption.skuOptionDescription,
                    skuOptionValues = skuOption.skuOptionValues +
                        ProductDetail.SkuOptionValue(skuOption.skuOptionId, idOptionValue, value)
                )
            } else {
                // if skuOption doesn't exist, create a new one
                ProductDetail.SkuOption(
                    skuOptionId = idOption,
                    skuOptionDescription = description,
                    skuOptionValues = listOf(ProductDetail.SkuOptionValue(idOption, idOptionValue, value))
                )
            }

            if (skuOption != null) {
                // The list is immutable, so the old entry is removed and the extended copy is
                // appended at the end. If A and B are seen first and A later gains a value, the
                // order becomes B, A.
                skuOptions = skuOptions - skuOption
            }

            skuOptions = skuOptions + newSkuOption
        }
    }

    return skuOptions
}

fun Item.getProductSkus(): List<ProductDetail.Sku> {
    return this.sku?.mapNotNull { sku ->
        val skuId = sku.id ?: return@mapNotNull null
        val skuDescription = sku.descriptionLabel ?: return@mapNotNull null
        // The price is looked up by SKU id in the combined item and SKU prices, which are rebuilt
        // for every SKU. A SKU with no id, label or price is dropped.
        val skuPrice = this.flatMapPrices().getPrice(skuId)?.toProductPrice() ?: return@mapNotNull null
        // stockLevel is null when there is no stock config or status. A level of 10 with 12
        // outgoing gives max(-2, 0) = 0.
        ProductDetail.Sku(
            skuId = skuId,
            skuDescription = skuDescription,
            skuOptionBindings = sku.skuOptionValues.orEmpty().mapNotNull {
                // A binding missing its option id or value id is dropped by itself, without
                // dropping the SKU.
                ProductDetail.SkuOptionBinding(
                    skuOptionId = it.optionValueBinding?.optionValue?.idOption ?: return@mapNotNull null,
                    skuOptionValueId = it.optionValueBinding?.idOptionValue ?: return@mapNotNull null,
                )
            },
            skuPrice = skuPrice,
            // available quantity is stock level minus outgoing quantity, never below zero
            stockLevel = sku.stockConfigs?.firstOrNull()?.stockStatus?.let {
                (it.stockLevel ?: BigDecimal.ZERO)
                    .minus(
                        it.outgoingQuantity
                            ?: BigDecimal.ZERO
                    )
                    .max(
                        BigDecimal.ZERO
                    )
            },
        )
    }.orEmpty()
}

/**
 * The item price is chosen from item-level prices only, passing null to getPrice, so SKU prices
 * never supply it.
 */
fun Item.toProductDetail(): ProductDetail = ProductDetail(
    itemId = this.id.requiredField("itemId"),
    categoryId = this.idCategory.requiredField("idCategory"),
    departmentId = this.idDepartment.requiredField("idDepartment"),
    taxId = this.department?.idTax.requiredField("idTax"),
    itemDescription = this.description.requiredField("description"),
    itemDescriptionExtended = this.descriptionExtended,
    itemImagesUrls = this.itemImages?.mapNotNull { it.imageUrl } ?: emptyList(),
    itemPrice = this.prices?.getPrice(null)?.toProductPrice().requiredField("itemPrice"),
    soldByWeight = this.soldByWeight ?: false,
    options = this.productOptions,
    skus = this.getProductSkus(),
    skuOptions = this.getProductSkuOptions(),
    cartItem = null,
)
