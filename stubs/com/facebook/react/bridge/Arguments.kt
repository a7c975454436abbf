/*
 * Stand-in for React Native's Arguments: makes bridge maps and arrays from plain Kotlin maps and
 * lists, nested ones included, with every number as a double as JavaScript has it.
 */
package com.facebook.react.bridge

object Arguments {
    fun makeNativeMap(map: Map<*, *>) = WritableNativeMap(map.entries.associateTo(LinkedHashMap()) { it.key as String to native(it.value) })

    fun makeNativeArray(list: List<*>) = WritableNativeArray(list.mapTo(ArrayList(), ::native))

    private fun native(value: Any?): Any? = when (value) {
        is Map<*, *> -> makeNativeMap(value)
        is List<*> -> makeNativeArray(value)
        is Number -> value.toDouble()
        else -> value
    }
}
