/*
 * Stand-in for the Expo runtime's AppContext: the Android context and current activity the host
 * app gives its modules, and where their events go to JavaScript.
 */
package expo.modules.kotlin

import android.app.Activity
import android.content.Context

class AppContext(
    val reactContext: Context?,
    var currentActivity: Activity?,
    internal val eventEmitter: (name: String, body: Map<String, Any?>?) -> Unit,
)
