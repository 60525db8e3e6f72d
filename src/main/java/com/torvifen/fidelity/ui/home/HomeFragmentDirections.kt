/*
 * Builds the navigation action from the home screen to the contact dialog. The action carries a
 * reason string, which the dialog receives in its arguments Bundle under the key "reason".
 */
package com.torvifen.fidelity.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.fidelity.R

class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeToContactDialog(reason: String): NavDirections = ActionHomeToContactDialog(reason)
  }

  private class ActionHomeToContactDialog(val reason: String) : NavDirections {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Two actions are equal, and hash alike, whenever their reason strings match.
                if (other == null || other !is ActionHomeToContactDialog) return false
                return reason == other.reason
            }

        override fun hashCode(): Int {
            return reason.hashCode()
        }
            override fun toString(): String = "ActionHomeToContactDialog(reason=$reason)"

    override fun getActionId(): Int = R.id.actionHomeToContactDialog

    /**
     * A new Bundle is built on every call, so no two callers share one instance.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
          result.putString(BUNDLE_KEY_REASON, this.reason)
      return result
    }

    companion object {
        const val BUNDLE_KEY_REASON: String = "reason"
    }
  }
}
