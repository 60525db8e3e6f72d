package com.torvifen.mc.model.result

/**
 * The latest view state, or the error that kept it from loading.
 */
class McViewStateResult<T>(val viewState: T?, val error: Throwable?)
