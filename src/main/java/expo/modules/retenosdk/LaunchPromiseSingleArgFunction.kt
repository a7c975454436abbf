/*
 * Same main-dispatcher launch as the two-argument form, but the promise comes from the first
 * argument and the coroutine's Job is returned.
 */
package expo.modules.retenosdk

import expo.modules.kotlin.Promise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchPromiseSingleArgFunction : (Array<Any?>) -> kotlinx.coroutines.Job {
    override fun invoke(args: Array<Any?>): kotlinx.coroutines.Job {
        val promise = args[0] as Promise
        return CoroutineScope(Dispatchers.Main).launch(
            block = LaunchPromiseBlock(promise)
        )
    }
}
