/*
 * Settle getNotificationPermissionStatus's promise from the SDK's future: the status when it
 * completes, or a rejection with the cause when it fails.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import java.util.function.Consumer
import java.util.function.Function

class NotificationPermissionBlock(private val promise: Promise) : Consumer<String> {
    override fun accept(status: String) = promise.resolve(status)
}

class NotificationPermissionExceptionBlock(private val promise: Promise) : Function<Throwable, Void?> {
    override fun apply(throwable: Throwable): Void? {
        promise.reject("500", "Reteno getNotificationPermissionStatus Error", throwable.cause ?: throwable)
        return null
    }
}
