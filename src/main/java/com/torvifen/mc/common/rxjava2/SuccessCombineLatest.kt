/*
 * Joins two to six McResult streams with Observable.combineLatest, passing each combine lambda to
 * a matching CombineTwoResults to CombineSixResults object that RxJava uses as the combiner. The
 * output emits nothing until every source has emitted at least once. After that, each new item
 * from any source gives one output built from the latest item of every source. No error mapping or
 * scheduler is added, so an error from any source ends the combined stream, and subscription stays
 * on the caller's thread.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import unnamed.CombineFiveResults
import unnamed.CombineFourResults
import unnamed.CombineSixResults
import unnamed.CombineThreeResults
import unnamed.CombineTwoResults

fun <T1 : Any, T2 : Any, R : Any> successCombineLatest(
        source1: Observable<McResult<T1>>,
        source2: Observable<McResult<T2>>,
        combine: (T1, T2) -> R
): Observable<McResult<R>> {
    // Example: if source1 emits a1 and then a2 before source2 emits b1, the combiner runs once, on
    // (a2, b1); a later b2 from source2 gives (a2, b2).
    return Observable.combineLatest(
            source1,
            source2,
            CombineTwoResults(combine)
    )
}

fun <T1 : Any, T2 : Any, T3: Any, R : Any> successCombineLatest(
        source1: Observable<McResult<T1>>,
        source2: Observable<McResult<T2>>,
        source3: Observable<McResult<T3>>,
        combine: (T1, T2, T3) -> R
): Observable<McResult<R>> {
    return Observable.combineLatest(
            source1,
            source2,
            source3,
            CombineThreeResults(combine)
    )
}

fun <T1 : Any, T2 : Any, T3: Any, T4: Any, R : Any> successCombineLatest(
        source1: Observable<McResult<T1>>,
        source2: Observable<McResult<T2>>,
        source3: Observable<McResult<T3>>,
        source4: Observable<McResult<T4>>,
        combine: (T1, T2, T3, T4) -> R
): Observable<McResult<R>> {
    return Observable.combineLatest(
            source1,
            source2,
            source3,
            source4,
            CombineFourResults(combine)
    )
}

fun <T1 : Any, T2 : Any, T3: Any, T4: Any, T5 : Any, R : Any> successCombineLatest(
        source1: Observable<McResult<T1>>,
        source2: Observable<McResult<T2>>,
        source3: Observable<McResult<T3>>,
        source4: Observable<McResult<T4>>,
        source5: Observable<McResult<T5>>,
        combine: (T1, T2, T3, T4, T5) -> R
): Observable<McResult<R>> {
    return Observable.combineLatest(
            source1,
            source2,
            source3,
            source4,
            source5,
            CombineFiveResults(combine)
    )
}

fun <T1 : Any, T2 : Any, T3: Any, T4: Any, T5 : Any,  T6 : Any, R : Any> successCombineLatest(
        source1: Observable<McResult<T1>>,
        source2: Observable<McResult<T2>>,
        source3: Observable<McResult<T3>>,
        source4: Observable<McResult<T4>>,
        source5: Observable<McResult<T5>>,
        source6: Observable<McResult<T6>>,
        combine: (T1, T2, T3, T4, T5, T6) -> R
): Observable<McResult<R>> {
    // The six-source combiner is cast to a Function6 over Any so the combineLatest overload
    // accepts it; generic types are erased, so the cast is not checked at runtime.
    return Observable.combineLatest(
            source1,
            source2,
            source3,
            source4,
            source5,
            source6,
            CombineSixResults(combine) as io.reactivex.functions.Function6<Any, Any, Any, Any, Any, Any, McResult<R>>
    )
}
