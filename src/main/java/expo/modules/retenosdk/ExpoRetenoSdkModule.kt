/*
 * The Expo module: definition() registers each JavaScript function with its class and argument
 * type and declares the events the module sends. It holds the callbacks the subscribe and in-app
 * functions store, and the helpers those functions call.
 */
package expo.modules.retenosdk

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import kotlin.reflect.typeOf
import unnamed.RetenoAnonymousUserAttributes
import unnamed.RetenoUserAttributesPayload

/**
 * The Expo module class: the function objects registered in definition() get this instance, and
 * they reach the callback fields below through it. InAppLifecycleCallbackImpl checks
 * `module.inAppLifecycleCallback === this` before sending anything, so storing a new instance here
 * or setting the field to null silences every earlier instance.
 */
class ExpoRetenoSdkModule : Module() {
    /**
     * The only in-app callback whose events reach JavaScript. Null means no lifecycle events are
     * sent, even if an older InAppLifecycleCallbackImpl is still being called.
     */
    var inAppLifecycleCallback: InAppLifecycleCallbackImpl? = null
    /**
     * Holds the subscription whose onSuccess sends the unread-count event; the subscribe and
     * unsubscribe functions get this module so they can set and read it.
     */
    var messagesCountChangedCallback: MessagesCountChangedCallback? = null

    /**
     * Each AsyncFunction pairs a JavaScript name with a function object and, for some, the type
     * its argument is converted to. The example Host looks functions up by these names in
     * asyncFunctions, so renaming a string changes both the JavaScript API and the host's command.
     */
    override fun definition() = ModuleDefinition {
        // Inside the ModuleDefinition builder `this` is the builder, so the module is captured
        // here; the functions built with `(module, this)` receive both.
        val module = this@ExpoRetenoSdkModule
        Name("ExpoRetenoSdk")
        // The spread gives five event names: the unread count plus the four in-app lifecycle names
        // that InAppLifecycleCallbackImpl sends.
        Events(UNREAD_MESSAGES_COUNT_EVENT, *IN_APP_LIFECYCLE_EVENTS)

        AsyncFunction("getInitialNotification", GetInitialNotificationFunction(module))
        AsyncFunction("forcePushData", ForcePushDataFunction(module))
        AsyncFunction("logEvent", LogEventFunction(module), LogEventPayloadType())
        AsyncFunction("logScreenView", LogScreenViewFunction(module), LogScreenViewPayloadType())
        AsyncFunction("getRecommendations", GetRecommendationsFunction(module), GetRecommendationsPayloadType())
        AsyncFunction("isAutoOpenLinksEnabled", IsAutoOpenLinksEnabledFunction(module, this))
        AsyncFunction("logEcomEventOrderCreated", LogOrderCreatedFunction(module, this), OrderCreatedPayloadType())
        AsyncFunction("logEcomEventOrderUpdated", LogOrderUpdatedFunction(module, this), OrderUpdatedPayloadType())
        AsyncFunction("logEcomEventOrderDelivered", LogOrderDeliveredFunction(module, this), OrderDeliveredPayloadType())
        AsyncFunction("logEcomEventOrderCancelled", LogOrderCancelledFunction(module, this), OrderCancelledPayloadType())
        AsyncFunction("getAppInboxMessagesCount", AppInboxMessagesCountFunction(module, this))
        AsyncFunction("markAllMessagesAsOpened", MarkAllMessagesAsOpenedTwoArgs(module, this))
        AsyncFunction("subscribeOnMessagesCountChanged", SubscribeMessagesCountChangedTwoArgs(module, this))
        AsyncFunction("unsubscribeMessagesCountChanged", UnsubscribeMessagesCountChangedTwoArgs(module, this))
        AsyncFunction("unsubscribeAllMessagesCountChanged", UnsubscribeAllMessagesCountChangedTwoArgs(module, this))
        AsyncFunction("setInAppLifecycleCallback", SetInAppLifecycleCallbackFunction(module, this))
        AsyncFunction("pauseInAppMessages", PauseInAppMessagesFunction(module))
        AsyncFunction("getNotificationPermissionStatus", NotificationPermissionStatusFunction())
        AsyncFunction("requestNotificationPermission", ActivityLaunchFunction(module))
        AsyncFunction("updatePushPermissionStatus", LaunchPromiseFunction())
        // SetAnonymousUserAttributesFunction casts args[0] to RetenoAnonymousUserAttributes before
        // its try block, so the types declared here must produce exactly those record classes.
        AsyncFunction("updateUserAttributes", UpdateUserAttributesFunction(), typeOf<RetenoUserAttributesPayload>())
        AsyncFunction("setAnonymousUserAttributes", SetAnonymousUserAttributesFunction(), typeOf<RetenoAnonymousUserAttributes>())
    }

    /** The extras of the intent that opened the activity, such as a tapped notification's data. */
    fun parseRetenoIntent(intent: Intent?): Map<String, Any?>? =
        intent?.extras?.let { extras -> extras.keySet().associateWith { @Suppress("DEPRECATION") extras.get(it) } }

    /**
     * mapNotNull drops null entries, so ["a", null, "b"] gives ["a", "b"], and an empty array
     * gives an empty list.
     */
    fun convertReadableArrayToStringList(array: ReadableArray): List<String> = (0 until array.size()).mapNotNull { array.getString(it) }

    /**
     * A null list becomes an empty native array, never null.
     */
    fun convertListToReadableArray(items: List<Map<String, Any?>>?): ReadableArray = Arguments.makeNativeArray(items.orEmpty())

    /** Asks the activity for the notification permission unless it is granted; resolves whether it is granted. */
    fun launchActivityOnMain(activity: Activity, promise: Promise) {
        // POST_NOTIFICATIONS is the runtime notification permission; it is checked again after the
        // request.
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // The request is only sent when the permission is missing, so an app that already has
            // it resolves true without a prompt.
            activity.requestPermissions(arrayOf(permission), NOTIFICATION_PERMISSION_REQUEST_CODE)
        }
        // requestPermissions returns before the user answers, so on a first request this check
        // still sees the permission as denied and resolves false. PermissionsTest expects exactly
        // that, then reads the grant through updatePushPermissionStatus.
        promise.resolve(activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
    }

    companion object {
        /**
         * JavaScript listeners subscribe by this string, which is also declared in Events().
         */
        const val UNREAD_MESSAGES_COUNT_EVENT = "reteno-unread-messages-count"
        const val BEFORE_IN_APP_DISPLAY_EVENT = "reteno-before-in-app-display"
        const val ON_IN_APP_DISPLAY_EVENT = "reteno-on-in-app-display"
        const val BEFORE_IN_APP_CLOSE_EVENT = "reteno-before-in-app-close"
        const val AFTER_IN_APP_CLOSE_EVENT = "reteno-after-in-app-close"
        /**
         * Spread into Events(), so adding a lifecycle event means adding it here as well as
         * sending it.
         */
        private val IN_APP_LIFECYCLE_EVENTS =
            arrayOf(BEFORE_IN_APP_DISPLAY_EVENT, ON_IN_APP_DISPLAY_EVENT, BEFORE_IN_APP_CLOSE_EVENT, AFTER_IN_APP_CLOSE_EVENT)
        private const val NOTIFICATION_PERMISSION_REQUEST_CODE = 1
        /**
         * The key for a boolean meta-data entry in the merged manifest.
         */
        private const val AUTO_OPEN_LINKS_META_DATA = "expo.modules.retenosdk.AUTO_OPEN_LINKS"

        /** Read from the meta-data entry of the app's manifest, where this module's manifest puts it. */
        fun isAutoOpenLinksEnabled(context: Context): Boolean = @Suppress("DEPRECATION")
        /**
         * GET_META_DATA is needed to fill metaData. When the app has no meta-data, metaData is
         * null and the result is false; when the key is missing, Bundle.getBoolean also gives
         * false.
         */
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getBoolean(AUTO_OPEN_LINKS_META_DATA) ?: false
    }
}
