/*
 * Stand-in for the SDK's app inbox: the messages from reteno-sdk.json, their unread count, and the
 * subscribers told of each change of that count.
 */
package com.reteno.core.features.appinbox

import com.reteno.core.domain.callback.RetenoResultCallback

/**
 * Counts and marks in-memory messages, answering at once on the caller's thread; the real SDK asks
 * its server.
 */
class AppInbox internal constructor(private val messages: List<InboxMessage>) {
    private val countSubscribers = mutableListOf<RetenoResultCallback<Int>>()

    private fun unreadCount() = messages.count { !it.opened }

    fun getAppInboxMessagesCount(callback: RetenoResultCallback<Int>) = callback.onSuccess(unreadCount())

    fun markAllMessagesAsOpened(callback: RetenoResultCallback<Unit>) {
        val countChanged = unreadCount() > 0
        messages.forEach { it.opened = true }
        callback.onSuccess(Unit)
        if (countChanged) countSubscribers.toList().forEach { it.onSuccess(unreadCount()) }
    }

    fun subscribeOnMessagesCountChanged(callback: RetenoResultCallback<Int>) {
        countSubscribers += callback
    }

    fun unsubscribeMessagesCountChanged(callback: RetenoResultCallback<Int>) {
        countSubscribers -= callback
    }

    fun unsubscribeAllMessagesCountChanged() = countSubscribers.clear()
}

internal class InboxMessage(val id: String, val title: String, var opened: Boolean)
