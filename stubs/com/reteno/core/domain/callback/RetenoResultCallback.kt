/*
 * Stand-in for the SDK's result callback: how the SDK answers an app inbox request or tells a
 * subscriber of a new value.
 */
package com.reteno.core.domain.callback

interface RetenoResultCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(statusCode: Int?, response: String?, throwable: Throwable?)
}
