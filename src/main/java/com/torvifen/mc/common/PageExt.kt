package com.torvifen.mc.common

import com.torvifen.mc.model.mc.Page

/**
 * The page with each record mapped through [mapper]; records the mapper turns into null are dropped,
 * so the page may come out shorter than it went in. The dropped records count in [Page.leftOut].
 */
fun <T, R> mapPage(page: Page<T>, mapper: (T) -> R?): Page<R> =
    page.records.mapNotNull(mapper).let { Page(it, page.leftOut + page.records.size - it.size) }
