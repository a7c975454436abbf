/*
 * Stand-in for the SDK's push notifications part: the notification permission as the Android
 * context of the initialized SDK reports it, "granted" or "denied", given on the main thread.
 */
package com.reteno.push

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.reteno.core.Reteno
import java.util.concurrent.CompletableFuture

object RetenoNotifications {
    fun getNotificationPermissionStatusFuture(): CompletableFuture<String> {
        val context = Reteno.instance.context
        val main = Handler(Looper.getMainLooper())
        return CompletableFuture.supplyAsync({ permissionStatus(context) }, { main.post(it) })
    }

    internal fun permissionStatus(context: Context) =
        if (context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) "granted" else "denied"
}
