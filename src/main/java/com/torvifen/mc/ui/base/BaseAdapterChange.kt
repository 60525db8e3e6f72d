package com.torvifen.mc.ui.base

/**
 * The change payload [BaseAdapter] hands to a row whose content changed: the row's old and new
 * values.
 */
data class BaseAdapterChange<T>(val oldItem: T, val newItem: T)
