package com.torvifen.mc.common.android.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A quantity shown between a minus and a plus button. The buttons only report the click: the
 * shown value changes when [counterValue] is set.
 */
class CounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val valueTextView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        minWidth = (32 * resources.displayMetrics.density).toInt()
    }

    private var decrement: (() -> Unit)? = null

    /**
     * Run by a click on the plus button.
     */
    var increment: (() -> Unit)? = null
        /**
         * Can only be set through setOnIncreaseClickListener. Unlike the minus action, it can be
         * read from outside.
         */
        private set

    var counterValue: Int = 0
        set(value) {
            field = value
            valueTextView.text = value.toString()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // U+2212 is the true minus sign, as wide as the plus, unlike a hyphen. The order from left
        // to right is minus, value, plus.
        addView(createButton("\u2212").apply { setOnClickListener { decrement?.invoke() } })
        addView(valueTextView)
        addView(createButton("+").apply { setOnClickListener { increment?.invoke() } })
        // Going through the setter shows "0". The field's initializer bypasses the setter and
        // would leave the text empty.
        counterValue = 0
    }

    fun setOnDecreaseClickListener(listener: () -> Unit) {
        decrement = listener
    }

    fun setOnIncreaseClickListener(listener: () -> Unit) {
        increment = listener
    }

    // A borderless, ripple-backed text button at least 48dp square, the minimum touch target.
    private fun createButton(text: String): TextView = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        val size = (48 * resources.displayMetrics.density).toInt()
        minWidth = size
        minHeight = size
        val background = TypedValue()
        // A theme without that attribute leaves the button with no background and no ripple.
        if (context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, background, true)) {
            setBackgroundResource(background.resourceId)
        }
    }
}
