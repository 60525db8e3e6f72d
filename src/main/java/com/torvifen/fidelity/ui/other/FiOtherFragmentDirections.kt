/*
 * Builds the navigation actions that leave the other screen. Each factory wraps an action id, and
 * only the content action also carries an argument. The private constructor leaves the companion
 * functions as the one way to use the class.
 */
package com.torvifen.fidelity.ui.other

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torvifen.fidelity.R

class FiOtherFragmentDirections private constructor() {
  /**
   * A data class, so two directions with the same contentId compare equal.
   */
  data class ActionOtherToContent(
    val contentId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionOtherToContent

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key must match the argument name that the content destination declares, or the id will
      // not be found.
      result.putLong("contentId", this.contentId)
      return result
    }
  }

  companion object {
    fun actionOtherToProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.actionOtherToProfile)

    fun actionOtherToMyId(): NavDirections = ActionOnlyNavDirections(R.id.actionOtherToMyId)

    fun actionOtherToCredit(): NavDirections = ActionOnlyNavDirections(R.id.actionOtherToCredit)

    fun actionOtherToPointsPrograms(): NavDirections =
        ActionOnlyNavDirections(R.id.actionOtherToPointsPrograms)

    fun actionOtherToGallery(): NavDirections = ActionOnlyNavDirections(R.id.actionOtherToGallery)

    fun actionOtherToNews(): NavDirections = ActionOnlyNavDirections(R.id.actionOtherToNews)

    fun actionOtherToSalesPoints(): NavDirections =
        ActionOnlyNavDirections(R.id.actionOtherToSalesPoints)

    fun actionOtherToContent(contentId: Long): NavDirections = ActionOtherToContent(contentId)

    fun actionOtherFragmentToDeleteAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otherFragment_to_deleteAccountFragment)
  }
}
