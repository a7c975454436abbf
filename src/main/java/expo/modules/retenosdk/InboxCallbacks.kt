/*
 * The app inbox callbacks: the message count and mark-all-opened requests settle their promise,
 * and a messages-count subscription sends each new unread count to JavaScript as an event.
 */
package expo.modules.retenosdk

import com.reteno.core.domain.callback.RetenoResultCallback
import expo.modules.kotlin.Promise

/**
 * Settles a single getAppInboxMessagesCount promise: the count on success, a rejection on failure.
 */
class AppInboxMessagesCountCallback(private val promise: Promise) : RetenoResultCallback<Int> {
    override fun onSuccess(result: Int) = promise.resolve(result)

    /**
     * The status code and response go into the message as they are, so both missing reads "…
     * Error: null null".
     */
    override fun onFailure(statusCode: Int?, response: String?, throwable: Throwable?) =
        promise.reject("GetAppInboxMessagesCountError", "Reteno Android SDK getAppInboxMessagesCount Error: $statusCode $response", throwable)
}

/**
 * The SDK's Unit result carries nothing, so success resolves true.
 */
class MarkAllMessagesOpenedCallback(private val promise: Promise) : RetenoResultCallback<Unit> {
    override fun onSuccess(result: Unit) = promise.resolve(true)

    override fun onFailure(statusCode: Int?, response: String?, throwable: Throwable?) =
        promise.reject("MarkAllMessagesAsOpenedError", "Reteno Android SDK markAllMessagesAsOpened Error: $statusCode $response", throwable)
}

/**
 * Success and failure both use the unread-count event name, so a listener tells them apart by the
 * body's keys: {"count": n} or {"statusCode", "error"}.
 */
class MessagesCountChangedCallback(private val module: ExpoRetenoSdkModule) : RetenoResultCallback<Int> {
    override fun onSuccess(result: Int) = module.sendEvent(ExpoRetenoSdkModule.UNREAD_MESSAGES_COUNT_EVENT, mapOf("count" to result))

    /**
     * error takes the response text, or the throwable's message when there is no response; both
     * can be null.
     */
    override fun onFailure(statusCode: Int?, response: String?, throwable: Throwable?) = module.sendEvent(
        ExpoRetenoSdkModule.UNREAD_MESSAGES_COUNT_EVENT,
        mapOf("statusCode" to statusCode, "error" to (response ?: throwable?.message)),
    )
}
