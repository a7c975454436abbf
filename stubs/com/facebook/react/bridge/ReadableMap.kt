/*
 * Stand-in for React Native's ReadableMap and WritableNativeMap (the real ones need React Native's
 * native code): a JavaScript object as a map from keys to strings, doubles, booleans, maps, arrays
 * or null. A missing key reads as null; getDouble throws for it.
 */
package com.facebook.react.bridge

interface ReadableMap {
    fun hasKey(name: String): Boolean

    fun getString(name: String): String?

    fun getDouble(name: String): Double

    fun getMap(name: String): ReadableMap?

    fun getArray(name: String): ReadableArray?

    fun toHashMap(): HashMap<String, Any?>
}

class WritableNativeMap internal constructor(private val values: MutableMap<String, Any?>) : ReadableMap {
    constructor() : this(LinkedHashMap())

    override fun hasKey(name: String) = name in values

    override fun getString(name: String) = values[name] as String?

    override fun getDouble(name: String) = values[name] as? Double ?: throw NoSuchElementException("No number for key '$name'")

    override fun getMap(name: String) = values[name] as ReadableMap?

    override fun getArray(name: String) = values[name] as ReadableArray?

    override fun toHashMap() = HashMap(values.mapValues { plain(it.value) })

    fun putBoolean(key: String, value: Boolean) {
        values[key] = value
    }

    fun putString(key: String, value: String?) {
        values[key] = value
    }

    fun putArray(key: String, value: ReadableArray?) {
        values[key] = value
    }
}

internal fun plain(value: Any?): Any? = when (value) {
    is ReadableMap -> value.toHashMap()
    is ReadableArray -> value.toArrayList()
    else -> value
}
