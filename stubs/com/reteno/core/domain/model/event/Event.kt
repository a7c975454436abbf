/*
 * Stand-in for the SDK's events: a custom event with its date and parameters, or a screen view.
 */
package com.reteno.core.domain.model.event

import java.time.ZonedDateTime

sealed class Event {
    data class Custom(val eventTypeKey: String, val dateOccurred: ZonedDateTime, val parameters: List<Parameter>?) : Event()

    data class ScreenView(val screenName: String) : Event()
}

data class Parameter(val name: String, val value: String?)
