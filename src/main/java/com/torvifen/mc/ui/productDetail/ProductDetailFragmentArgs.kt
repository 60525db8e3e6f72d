package com.torvifen.mc.ui.productDetail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the product detail destination (Screen.McScreen.ProductDetailsScreen
 * .ProductDetail): the product's item id, and the id of the cart line being edited, -1 (the
 * default) when the product is being added.
 */
data class ProductDetailFragmentArgs(
    val itemId: String,
    val cartItemId: Long = -1L
) : NavArgs {

    /**
     * Both keys are always written, -1 included, so fromBundle reads back the same args.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("itemId", this.itemId)
        result.putLong("cartItemId", this.cartItemId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            // Set before any read, so parcelled values in the bundle are rebuilt with this app's
            // class loader.
            bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
            val __itemId: String?
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getString("itemId")
                // A key present with a null value is rejected the same way as a missing key,
                // because itemId is non-null.
                if (__itemId == null) {
                    throw IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            // Optional, with -1 (no cart line) as its default.
            val __cartItemId: Long = if (bundle.containsKey("cartItemId")) bundle.getLong("cartItemId") else -1L
            return ProductDetailFragmentArgs(__itemId, __cartItemId)
        }
    }
}
