/*
 * Checks the Rx operators that work on streams of McResult. successCombineLatest combines two
 * success values, or emits the error when one side fails. successConcatMap maps successes in
 * order, passes error items through, and turns a throw in the mapper into an error item.
 * subscribeMcResult sends both error items and a terminal stream error to its onError callback.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

class SuccessOperatorsTest {

    /**
     * Waits up to five seconds for the stream to end, then renders each result as "value x" or
     * "error message", so a whole sequence can be compared as one list.
     */
    private fun <T> Observable<McResult<T>>.describe(): List<String> =
        test().awaitDone(5, TimeUnit.SECONDS).values().map { r -> r.fold({ "error ${it.message}" }, { "value $it" }) }

    @Test
    fun successCombineLatestCombinesValuesOrPassesTheError() {
        // The combiner repeats "x" 2 times, giving "xx".
        val combined = successCombineLatest(justResult(2), justResult("x")) { n, s -> s.repeat(n) }
        assertEquals(listOf("value xx"), combined.describe())
        val failed = successCombineLatest(justResult(2), justExceptionResult<String>(Throwable("down"))) { n, s -> s.repeat(n) }
        assertEquals(listOf("error down"), failed.describe())
    }

    @Test
    fun successConcatMapMapsValuesInOrderAndKeepsErrorsAsItems() {
        val source = Observable.just(1.toMcSuccess(), Throwable("bad").toMcError(), 3.toMcSuccess())
        assertEquals(listOf("value 10", "error bad", "value 30"), source.successConcatMap { justResult(it * 10) }.describe())
        // The mapper throws instead of returning a stream, and the outcome is one error item
        // carrying the exception's message rather than a failed stream.
        val thrown = Observable.just(1.toMcSuccess()).successConcatMap<Int, Int> { throw IllegalStateException("boom") }
        assertEquals(listOf("error boom"), thrown.describe())
    }

    @Test
    fun subscribeMcResultSendsErrorsToOnError() {
        val errors = mutableListOf<String?>()
        val values = mutableListOf<Int>()
        Observable.just(1.toMcSuccess(), Throwable("late").toMcError())
            .concatWith(Observable.error(Throwable("stream")))
            .subscribeMcResult({ errors += it.message }, { values += it })
        assertEquals(listOf(1), values)
        assertEquals(listOf("late", "stream"), errors)
    }
}
