package com.torvifen.mc.sources.network.mc.adapter

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.sources.network.mc.interceptor.NoNetworkException
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.Exceptions
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import unnamed.HttpCallLogger

/**
 * Runs API methods declared as `Observable<McResult<T>>`. The call runs when the Observable is
 * subscribed, on the subscribing thread, and gives exactly one item: the body, or the failure as
 * an error result; the stream itself never fails.
 * - 2xx: the body read with [gson]; an empty body gives Unit for `McResult<Unit>`, null otherwise
 * - other codes: [McException.Http] with the "message" of the error body (or the body's text, or
 *   the HTTP reason phrase)
 * - no network: [McException.NoNetwork]; any other network failure: [McException.IOException]
 * - anything else (e.g. a body that isn't the JSON expected): that exception
 *
 * Other return types (such as a plain `Call<T>`) are left to Retrofit's own adapters.
 */
class McCallAdapterFactory @Inject constructor(private val gson: Gson) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Observable::class.java) return null
        val resultType = (returnType as? ParameterizedType)?.let { getParameterUpperBound(0, it) }
        if (resultType == null || getRawType(resultType) != McResult::class.java) return null
        // A raw McResult is a declaration error. It throws when Retrofit sets up the method,
        // before any request.
        check(resultType is ParameterizedType) { "McResult must be parameterized, e.g. McResult<Unit>" }
        return McCallAdapter(getParameterUpperBound(0, resultType), gson)
    }
}

/**
 * Retrofit hands over the whole body, already read; [bodyType] is what it's turned into.
 */
private class McCallAdapter(
    private val bodyType: Type,
    private val gson: Gson
) : CallAdapter<ResponseBody, Observable<McResult<Any?>>> {

    /**
     * Retrofit's converters are skipped: the body arrives as a raw ResponseBody and is parsed in
     * toMcResult.
     */
    override fun responseType(): Type = ResponseBody::class.java

    override fun adapt(call: Call<ResponseBody>): Observable<McResult<Any?>> = McResultObservable(call, this)

    fun execute(call: Call<ResponseBody>): McResult<Any?> = try {
        call.execute().toMcResult()
    } catch (t: Throwable) {
        // Fatal errors such as VirtualMachineError are rethrown, not turned into an error result.
        Exceptions.throwIfFatal(t)
        when (t) {
            is NoNetworkException -> McException.NoNetwork()
            is McException -> t
            is IOException -> McException.IOException(t)
            else -> t
        }.toMcError()
    }

    private fun Response<ResponseBody>.toMcResult(): McResult<Any?> {
        // The error body gives the message. With none, the reason phrase does, e.g. 403 with
        // "Forbidden".
        if (!isSuccessful) return McException.Http(code(), errorBody()?.errorMessage() ?: message()).toMcError()
        val body = body()
        val value: Any? = when {
            // Unit never reads the body, so an empty or non-JSON 2xx answer still succeeds.
            bodyType == Unit::class.java -> Unit
            bodyType == ResponseBody::class.java -> body
            body == null -> null
            else -> gson.fromJson<Any?>(body.string(), bodyType)
        }
        return McResult(value, null)
    }

    /** The backend's errors are {"message": ...}; other bodies count as text. */
    private fun ResponseBody.errorMessage(): String? {
        val text = string().takeIf { it.isNotBlank() } ?: return null
        // A body that isn't a JSON object, e.g. an HTML page, counts as text.
        val json = try {
            gson.fromJson(text, JsonObject::class.java)
        } catch (e: RuntimeException) {
            null
        }
        // A number message gives its digits. A null, object or array message gives the whole text.
        return json?.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: text
    }
}

private class McResultObservable(
    private val originalCall: Call<ResponseBody>,
    private val adapter: McCallAdapter
) : Observable<McResult<Any?>>() {

    override fun subscribeActual(observer: Observer<in McResult<Any?>>) {
        // a Call runs once: each subscription gets its own
        val call = originalCall.clone()
        // onSubscribe comes first so the observer can dispose before the request; nothing is sent
        // then.
        val disposable = CallDisposable(call)
        observer.onSubscribe(disposable)
        if (disposable.isDisposed) return

        val request = try {
            call.request()
        } catch (e: RuntimeException) {
            null
        }
        val method = request?.method.orEmpty()
        val url = request?.url?.toString().orEmpty()
        HttpCallLogger(method, url, 0).accept(call)
        // dispose cancels the call from another thread. execute then gets an IOException, which
        // becomes an error result.
        val result = adapter.execute(call)
        HttpCallLogger(method, url, 1).accept(result)

        // If disposed while the call ran, nothing is emitted, not even that result.
        if (disposable.isDisposed) return
        observer.onNext(result)
        // onNext may dispose, e.g. under take(1); onComplete is then skipped.
        if (!disposable.isDisposed) observer.onComplete()
    }
}

/**
 * dispose may run on another thread than subscribeActual, so the flag is volatile.
 */
private class CallDisposable(private val call: Call<*>) : Disposable {

    @Volatile
    private var disposed = false

    override fun dispose() {
        disposed = true
        call.cancel()
    }

    override fun isDisposed() = disposed
}
