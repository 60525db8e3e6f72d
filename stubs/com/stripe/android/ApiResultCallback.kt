// Stand-in for the Stripe Android SDK's ApiResultCallback (com.stripe.android): the answer of an
// SDK call.
package com.stripe.android

interface ApiResultCallback<ResultType> {
    fun onSuccess(result: ResultType)

    fun onError(e: Exception)
}
