package com.torvifen.mc.common.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * An indeterminate progress spinner, centered in the space the layout gives it, that is shown
 * only while loading.
 */
class LoadingSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // WRAP_CONTENT with CENTER gravity keeps the spinner at its own size in the middle,
        // however large the layout makes this view.
        addView(
            ProgressBar(context).apply { isIndeterminate = true },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }

    /**
     * Shows the spinner while [loading], otherwise removes it from the layout (GONE).
     */
    fun setLoading(loading: Boolean) {
        visibility = if (loading) VISIBLE else GONE
    }
}
