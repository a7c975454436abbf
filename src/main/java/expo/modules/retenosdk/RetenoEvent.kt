/*
 * Builds the SDK's events from JavaScript payloads: a custom event from
 * {eventName, date?, parameters?: [{name, value}]} (null without eventName), and a screen view.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.reteno.core.domain.model.event.Event
import com.reteno.core.domain.model.event.Parameter
import java.time.ZonedDateTime

object RetenoEvent {
    fun buildEventFromPayload(payload: ReadableMap): Event? {
        val eventName = payload.getString("eventName") ?: return null
        val parameters = payload.getArray("parameters")?.maps()?.map { Parameter(it.getString("name")!!, it.getString("value")) }
        return Event.Custom(eventName, dateOrNow(payload), parameters)
    }

    fun buildScreenViewEventFromPayload(screenName: String): Event = Event.ScreenView(screenName)

    /** The payload's ISO-8601 "date", or now when it has none. */
    internal fun dateOrNow(payload: ReadableMap): ZonedDateTime = payload.getString("date")?.let(ZonedDateTime::parse) ?: ZonedDateTime.now()

    internal fun ReadableArray.maps(): List<ReadableMap> = (0 until size()).mapNotNull(::getMap)
}
