/*
 * Holds values under string keys in insertion order, each with an optional callback that runs on
 * the value when the store is cleared. clear runs the callbacks and empties the values, but it
 * keeps the callbacks registered. take and remove drop both a key's value and its callback without
 * running the callback.
 */
package com.naver.zentemex.utils

class KeyedRecycler {
    private val values = linkedMapOf<String, Any>()
    private val onClearCallbacks = linkedMapOf<String, (Any) -> Unit>()

    fun clear() {
        values.forEach { (key, value) ->
            onClearCallbacks[key]?.invoke(value)
        }
        values.clear()
    }

    operator fun contains(key: String): Boolean = values.contains(key)

    operator fun <T : Any> get(key: String): T? = values[key] as? T?

    fun <T : Any> take(key: String): T? = remove<T>(key)

    fun putValue(key: String, recyclable: Any) {
        values[key] = recyclable
    }

    fun <T : Any> put(key: String, recyclable: T, onClear: (T) -> Unit) {
        putValue(key, recyclable)
        putOnClear(key = key, onClear = onClear)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> putOnClear(key: String, onClear: T.() -> Unit) {
        // The cast lets one map hold callbacks for every value type. The callback's receiver type
        // must match the stored value, or the call in clear fails.
        onClearCallbacks[key] = onClear as Any.() -> Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> remove(key: String): T? {
        onClearCallbacks.remove(key)
        return values.remove(key) as? T?
    }
}
