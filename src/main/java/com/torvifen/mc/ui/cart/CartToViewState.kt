@file:JvmName("CartViewStateKt")

package com.torvifen.mc.ui.cart

import com.torvifen.mc.model.mc.Cart

/**
 * cartQuantity is read from the same item.quantity as quantity, so both start equal. Options keep
 * their type; features, built from skuOptions, keep only the value id and description.
 */
fun Cart.toViewState(isLogged: Boolean) = CartViewState(
  isLogged = isLogged,
  items = items.map { item ->
    CartViewState.Item(
      cartItemId = item.id,
      itemId = item.itemId,
      skuId = item.skuId,
      itemDescription = item.itemDescription,
      skuDescription = item.skuDescription,
      price = item.totalPrice,
      imageUrl = item.imageUrl,
      quantity = item.quantity,
      options = item.options.map { option ->
        CartViewState.Item.Option(
          optionValueId = option.optionValueId,
          type = option.type,
          description = option.optionValueDescription
        )
      },
      features = item.skuOptions.map { feature ->
        CartViewState.Item.Feature(feature.optionValueId, feature.optionValueDescription)
      },
      stockLevel = item.stockLevel,
      cartQuantity = item.quantity,
      productChanged = item.productChanged,
      productNotAvailable = item.productNotAvailable
    )
  },
  salePoint = salesPoint,
  variation = variation,
  minimumOrderAmount = minimumOrderAmount
)
