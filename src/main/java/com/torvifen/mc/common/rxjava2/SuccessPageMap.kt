/*
 * Maps McResult<Page> streams on AppScheduler.IO and replaces a stream error with a value from a
 * fixed error mapper, so the stream does not terminate.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import unnamed.ErrorReturnMapper
import unnamed.McResultMapper2
import unnamed.ProductSearchResultMapper
import unnamed.SwitchMapFunction

fun <T : Any, R : Any> Observable<McResult<Page<T>>>.successPageMap(mapper: (T) -> R?): Observable<McResult<Page<R>>> {
    return map(SwitchMapFunction(mapper) as io.reactivex.functions.Function<McResult<Page<T>>, McResult<Page<R>>>)
    .onErrorReturn(ErrorReturnMapper.errorToPage)
    .subscribeOn(AppScheduler.IO)
}

/**
 * Without a mapper the element type stays T; the whole result goes through
 * ProductSearchResultMapper.resultFold and a different error mapper.
 */
fun <T : Any> Observable<McResult<Page<T>>>.successPageMap(): Observable<McResult<Page<T>>> {
    return map(ProductSearchResultMapper.resultFold)
    .onErrorReturn(McResultMapper2.toMcErrorThird)
    .subscribeOn(AppScheduler.IO) as Observable<McResult<Page<T>>>
}
