/*
 * Converts the backend's option value sign into the app's McOptionValueType, one constant to the
 * same-named one.
 */
package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.OptionValueType
import com.torvifen.mc.model.mc.McOptionValueType

/**
 * The when has no else, so a new backend constant stops compilation until it is mapped here.
 */
internal fun OptionValueType.toMcOptionValueType() = when(this) {
    OptionValueType.POSITIVE -> McOptionValueType.POSITIVE
    OptionValueType.NEGATIVE -> McOptionValueType.NEGATIVE
    OptionValueType.NEUTRAL -> McOptionValueType.NEUTRAL
}
