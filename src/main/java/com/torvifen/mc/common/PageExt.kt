package com.torvifen.mc.common

import com.torvifen.mc.model.mc.Page

/**
 * The page with each record mapped through [mapper]; records the mapper turns into null are dropped,
 * so the page may come out shorter than it went in.
 */
fun <T, R> mapPage(page: Page<T>, mapper: (T?) -> R?): Page<R> = Page(page.records.mapNotNull(mapper))
