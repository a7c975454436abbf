/*
 * Stand-in for the Expo runtime's Promise (the real one lives in the Expo app): what an async
 * function settles for its JavaScript caller. The host implements it.
 */
package expo.modules.kotlin

interface Promise {
    fun resolve(value: Any?)

    fun reject(code: String, message: String?, cause: Throwable?)
}
