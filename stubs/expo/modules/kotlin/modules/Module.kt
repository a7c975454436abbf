/*
 * Stand-in for the Expo runtime's Module: the host sets appContext, reads definition() and calls
 * its functions; sendEvent hands an event to the host for JavaScript.
 */
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
    lateinit var appContext: AppContext

    fun sendEvent(name: String, body: Map<String, Any?>? = null) = appContext.eventEmitter(name, body)

    abstract fun definition(): ModuleDefinitionData
}

@Suppress("FunctionName")
fun Module.ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
    ModuleDefinitionBuilder().apply(block).build()
