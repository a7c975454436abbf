/*
 * Stand-in for the SDK's in-app message lifecycle callback: told each step of a message's display
 * and close.
 */
package com.reteno.core.view.iam.callback

interface InAppLifecycleCallback {
    fun beforeDisplay(inAppData: InAppData)

    fun onDisplay(inAppData: InAppData)

    fun beforeClose(inAppData: InAppData)

    fun afterClose(inAppData: InAppData)
}

data class InAppData(val id: String)
