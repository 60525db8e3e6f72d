package com.torvifen.mc.common

/**
 * Wraps a value that may be null, since an Rx stream cannot emit null itself.
 */
data class Nullable<T>(val value: T?)
