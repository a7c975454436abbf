/*
 * Ignores its arguments and launches LaunchPromiseBlock with the promise on the main dispatcher in
 * a new scope, returning without waiting for it.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchPromiseFunction : (Array<Any?>, Promise) -> Unit {
    override fun invoke(args: Array<Any?>, promise: Promise) {
        CoroutineScope(Dispatchers.Main).launch(
            block = LaunchPromiseBlock(promise)
        )
    }
}
