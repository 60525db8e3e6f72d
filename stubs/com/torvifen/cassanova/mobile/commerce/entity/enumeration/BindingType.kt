// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * How an option is bound to an item or category; the app offers only OPTIONAL bindings as choices.
 */
enum class BindingType {
    OPTIONAL
}
