package com.torvifen.mc.model.mc

/**
 * Sign of an option value: POSITIVE adds, NEGATIVE removes, NEUTRAL neither. NEUTRAL is also the
 * fallback for unrecognised stored values.
 */
enum class McOptionValueType {
    /**
     * The backend's OptionValueType maps onto these one to one in toMcOptionValueType.
     */
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
