/*
 * Stand-in for the push and marketing SDK's entry point (the maker's SDK and its server are not
 * used here): an in-memory SDK. It queues the events, orders and users it is given and prints them
 * when forcePushData sends them, shows (prints) an in-app message, telling the lifecycle callback,
 * when a logged event triggers it and in-app messages are not paused, and keeps the app inbox and recommendation catalogue read from
 * reteno-sdk.json beside this file. The app initializes it with its context, as a real app does
 * in its Application.
 */
package com.reteno.core

import android.content.Context
import com.google.gson.Gson
import com.reteno.core.domain.model.ecom.EcomEvent
import com.reteno.core.domain.model.event.Event
import com.reteno.core.domain.model.user.User
import com.reteno.core.domain.model.user.UserAttributesAnonymous
import com.reteno.core.features.appinbox.AppInbox
import com.reteno.core.features.appinbox.InboxMessage
import com.reteno.core.features.recommendation.RecomVariant
import com.reteno.core.features.recommendation.Recommendation
import com.reteno.core.view.iam.callback.InAppData
import com.reteno.core.view.iam.callback.InAppLifecycleCallback
import com.reteno.push.RetenoNotifications

class Reteno private constructor(internal val context: Context) {
    private val data = Reteno::class.java.getResourceAsStream("reteno-sdk.json")!!.reader().use {
        Gson().fromJson(it, SdkData::class.java)
    }
    private val outbox = mutableListOf<String>()
    private var inAppLifecycleCallback: InAppLifecycleCallback? = null
    private var inAppMessagesPaused = false
    private val recommendation = Recommendation(data.recommendations)
    val appInbox = AppInbox(data.inbox)

    fun logEvent(event: Event) {
        outbox += "event $event"
        if (event is Event.Custom && !inAppMessagesPaused) {
            data.inAppMessages.filter { it.triggerEvent == event.eventTypeKey }.forEach { showInApp(InAppData(it.id)) }
        }
    }

    fun logEcommerceEvent(event: EcomEvent) {
        outbox += "ecommerce event $event"
    }

    fun setUserAttributes(externalUserId: String, user: User?) {
        outbox += "user $externalUserId $user"
    }

    fun setAnonymousUserAttributes(attributes: UserAttributesAnonymous) {
        outbox += "anonymous user $attributes"
    }

    /** Reads the notification permission again and queues it for the server. */
    fun updatePushPermissionStatus() {
        outbox += "push permission ${RetenoNotifications.permissionStatus(context)}"
    }

    fun forcePushData() {
        outbox.forEach { println("reteno: sent $it") }
        outbox.clear()
    }

    fun setInAppLifecycleCallback(callback: InAppLifecycleCallback?) {
        inAppLifecycleCallback = callback
    }

    fun pauseInAppMessages(isPaused: Boolean) {
        inAppMessagesPaused = isPaused
    }

    fun getRecommendation() = recommendation

    private fun showInApp(message: InAppData) {
        inAppLifecycleCallback?.beforeDisplay(message)
        println("reteno: shows in-app message ${message.id}")
        inAppLifecycleCallback?.onDisplay(message)
        inAppLifecycleCallback?.beforeClose(message)
        inAppLifecycleCallback?.afterClose(message)
    }

    private class SdkData(
        val inbox: List<InboxMessage>,
        val inAppMessages: List<InAppMessage>,
        val recommendations: Map<String, RecomVariant>,
    )

    private class InAppMessage(val id: String, val triggerEvent: String)

    companion object {
        private var current: Reteno? = null

        @get:JvmName("requireInstance")
        val instance: Reteno
            get() = current ?: throw IllegalStateException("Reteno is not initialized")

        fun getInstance() = instance

        fun init(context: Context) = Reteno(context.applicationContext).also { current = it }
    }
}
