// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * Whether an option value adds to, takes from or leaves the item; converted by name to
 * McOptionValueType.
 */
enum class OptionValueType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
