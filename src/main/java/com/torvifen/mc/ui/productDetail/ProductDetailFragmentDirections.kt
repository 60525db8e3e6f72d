/*
 * Builds the NavDirections objects that navigate away from the product detail screen. Four actions
 * carry one addingToCart flag, which is packed into a Bundle under the key "addingToCart", and two
 * actions carry no arguments. The companion factories are the entry points. Each factory returns a
 * data class whose action id is fixed and whose Bundle is rebuilt on every getArguments call.
 */
package com.torvifen.mc.ui.productDetail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R

class ProductDetailFragmentDirections private constructor() {
  companion object {
    fun actionProductDetailToQtPicker(addingToCart: Boolean = false): NavDirections = ActionProductDetailToQtPicker(addingToCart)

    /**
     * Carries the same flag as the plain quantity-picker action but defaults it to true; the two
     * differ only in the navigation action id they resolve to.
     */
    fun actionProductDetailToQtPickerAddingToCart(addingToCart: Boolean = true): NavDirections =
        ActionProductDetailToQtPickerAddingToCart(addingToCart)

    fun actionProductDetailToFeatures(addingToCart: Boolean = false): NavDirections = ActionProductDetailToFeatures(addingToCart)

    fun actionProductDetailToFeaturesAddingToCart(addingToCart: Boolean = true): NavDirections =
        ActionProductDetailToFeaturesAddingToCart(addingToCart)

    /**
     * This action has no arguments, so ActionOnlyNavDirections supplies an empty argument set.
     */
    fun actionProductDetailToOptions(): NavDirections = ActionOnlyNavDirections(R.id.actionProductDetailToOptions)

    fun actionProductDetailToProductGallery(): NavDirections = ActionOnlyNavDirections(R.id.actionProductDetailToProductGallery)
  }

  data class ActionProductDetailToQtPicker(
    val addingToCart: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionProductDetailToQtPicker

    /**
     * The receiving destination has to read the boolean under this exact key, so renaming the key
     * here alone breaks the hand-off.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("addingToCart", this.addingToCart)
      return result
    }
  }

  data class ActionProductDetailToQtPickerAddingToCart(
    val addingToCart: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionProductDetailToQtPickerAddingToCart

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("addingToCart", this.addingToCart)
      return result
    }
  }

  data class ActionProductDetailToFeatures(
    val addingToCart: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionProductDetailToFeatures

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("addingToCart", this.addingToCart)
      return result
    }
  }

  data class ActionProductDetailToFeaturesAddingToCart(
    val addingToCart: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionProductDetailToFeaturesAddingToCart

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("addingToCart", this.addingToCart)
      return result
    }
  }
}
