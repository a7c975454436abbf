/*
 * Fetches the notification permission status as a future; NotificationPermissionBlock settles the
 * promise on success and NotificationPermissionExceptionBlock on asynchronous failure.
 */
package expo.modules.retenosdk

import com.reteno.push.RetenoNotifications
import expo.modules.kotlin.Promise

class NotificationPermissionStatusFunction : (Array<Any?>, Promise) -> Unit {
    override fun invoke(args: Array<Any?>, promise: Promise) {
        try {
            RetenoNotifications.getNotificationPermissionStatusFuture()
                .thenAccept(
                    NotificationPermissionBlock(promise)
                )
                .exceptionally(
                    NotificationPermissionExceptionBlock(promise)
                )
        } catch (e: Exception) {
            // Reached only when obtaining or chaining the future throws, not when the future
            // completes exceptionally.
            promise.reject("500", "Reteno getNotificationPermissionStatus Error", e)
        }
    }
}
