/*
 * Stand-in for React Native's ReadableArray and WritableNativeArray (the real ones need React
 * Native's native code): a JavaScript array as a list of the values a ReadableMap holds.
 */
package com.facebook.react.bridge

interface ReadableArray {
    fun size(): Int

    fun getString(index: Int): String?

    fun getMap(index: Int): ReadableMap?

    fun toArrayList(): ArrayList<Any?>
}

class WritableNativeArray internal constructor(private val values: MutableList<Any?>) : ReadableArray {
    constructor() : this(ArrayList())

    override fun size() = values.size

    override fun getString(index: Int) = values[index] as String?

    override fun getMap(index: Int) = values[index] as ReadableMap?

    override fun toArrayList() = ArrayList(values.map(::plain))
}
