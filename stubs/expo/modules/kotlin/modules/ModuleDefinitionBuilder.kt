/*
 * Stand-in for the Expo runtime's module definition DSL and what it builds: the module's name, the
 * events it sends, and each async function with its argument types. Calling a function converts
 * the JavaScript arguments to those types, as the Expo runtime does.
 */
package expo.modules.kotlin.modules

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import expo.modules.kotlin.Promise
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.records.toRecord
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.KType
import kotlin.reflect.javaType

@Suppress("FunctionName")
class ModuleDefinitionBuilder {
    private var name = ""
    private val eventNames = mutableListOf<String>()
    private val asyncFunctions = linkedMapOf<String, AsyncFunction>()

    fun Name(name: String) {
        this.name = name
    }

    fun Events(vararg names: String) {
        eventNames += names
    }

    /** body is an (Array<Any?>, Promise) -> Unit, declared as Kotlin or as kotlin.jvm.functions.Function2. */
    @Suppress("UNCHECKED_CAST")
    fun AsyncFunction(name: String, body: Function<Unit>, vararg argTypes: KType) {
        asyncFunctions[name] = AsyncFunction(argTypes.toList(), body as (Array<Any?>, Promise) -> Unit)
    }

    fun build() = ModuleDefinitionData(name, eventNames.toList(), asyncFunctions.toMap())
}

class ModuleDefinitionData(
    val name: String,
    val eventNames: List<String>,
    val asyncFunctions: Map<String, AsyncFunction>,
)

class AsyncFunction(val argTypes: List<KType>, private val body: (Array<Any?>, Promise) -> Unit) {
    /** Takes JavaScript values (maps, lists, strings, numbers, booleans, null); missing ones are null. */
    @OptIn(ExperimentalStdlibApi::class)
    fun call(jsArgs: List<Any?>, promise: Promise) {
        try {
            body(Array(argTypes.size) { convert(jsArgs.getOrNull(it), argTypes[it].javaType) }, promise)
        } catch (e: Exception) {
            promise.reject("ERR_UNEXPECTED", e.toString(), e)
        }
    }
}

internal fun convert(value: Any?, type: Type): Any? = when {
    value == null -> null
    type is WildcardType -> convert(value, type.upperBounds[0])
    type is ParameterizedType && type.rawType == List::class.java ->
        (value as List<*>).map { convert(it, type.actualTypeArguments[0]) }
    type is Class<*> && Record::class.java.isAssignableFrom(type) -> toRecord(value as Map<*, *>, type)
    type == ReadableMap::class.java -> Arguments.makeNativeMap(value as Map<*, *>)
    else -> value
}
