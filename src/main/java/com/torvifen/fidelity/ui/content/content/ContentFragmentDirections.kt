/*
 * Builds the navigation action from the content screen to a content item screen and packs the item
 * id into the action's argument Bundle.
 */
package com.torvifen.fidelity.ui.content.content

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.fidelity.R

class ContentFragmentDirections private constructor() {
    private data class ActionContentToContentItem(
        val contentItemId: Long
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionContentToContentItem

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The id is stored under the key contentItemId.
            result.putLong("contentItemId", this.contentItemId)
            return result
        }
    }

    companion object {
        fun actionContentToContentItem(contentItemId: Long): NavDirections =
                ActionContentToContentItem(contentItemId)
    }
}
