/*
 * Checks McResult and its Rx helpers. fold runs either the error branch or the success branch, and
 * a null success value is still a success. fromCallableResult wraps a returned value or a thrown
 * exception. mapToResult turns an upstream error into an error item.
 */
package com.torvifen.mc.model.result

import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.mapToResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class McResultTest {

    private fun <T> McResult<T>.describe(): String = fold({ "error ${it.message}" }, { "value $it" })

    @Test
    fun foldTakesTheSuccessOrTheErrorBranch() {
        assertEquals("value 3", 3.toMcSuccess().describe())
        // A success can hold null, and fold still takes the success branch for it.
        assertEquals("value null", McResult<String?>(null).describe())
        val error: McResult<Int> = Throwable("boom").toMcError()
        assertEquals("error boom", error.describe())
    }

    @Test
    fun fromCallableResultWrapsValueOrThrownError() {
        val ok = fromCallableResult(Schedulers.trampoline()) { 2 + 2 }.blockingFirst()
        assertEquals("value 4", ok.describe())
        // requiredField on null throws McException.NullField for "itemId", and fromCallableResult
        // emits that as an error result instead of failing the stream.
        val failed = fromCallableResult<Int>(Schedulers.trampoline()) { null.requiredField("itemId") }.blockingFirst()
        // The success branch throws, so the test fails if no error arrived.
        failed.fold({ assertTrue(it is McException.NullField && it.fieldName == "itemId") }, { throw AssertionError("no error") })
    }

    @Test
    fun mapToResultTurnsStreamErrorIntoResult() {
        // 6 / 1 maps to 12. 6 / 0 throws ArithmeticException, which becomes an error item carrying
        // the exception's message, and nothing follows it.
        val results = Observable.just(1, 0).map { 6 / it }.mapToResult { it * 2 }.toList().blockingGet()
        assertEquals(listOf("value 12", "error / by zero"), results.map { it.describe() })
    }
}
