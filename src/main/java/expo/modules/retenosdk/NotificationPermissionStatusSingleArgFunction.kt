/*
 * Single-argument form of the permission status query, taking the promise from the first argument
 * and returning the chained future.
 */
package expo.modules.retenosdk

import com.reteno.push.RetenoNotifications
import expo.modules.kotlin.Promise

class NotificationPermissionStatusSingleArgFunction : (Array<Any?>) -> Any {
    override fun invoke(args: Array<Any?>): Any {
        val promise = args[0] as Promise
        // The try yields the chained future on success or Unit after rejecting with code 500,
        // which is why the return type is Any.
        return try {
            RetenoNotifications.getNotificationPermissionStatusFuture()
                .thenAccept(
                    NotificationPermissionBlock(promise)
                )
                .exceptionally(
                    NotificationPermissionExceptionBlock(promise)
                )
        } catch (e: Exception) {
            promise.reject("500", "Reteno getNotificationPermissionStatus Error", e)
            Unit
        }
    }
}
