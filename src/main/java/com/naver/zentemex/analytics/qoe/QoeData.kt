/*
 * Writes QoE debug lines indented by a shared depth. `print` lowers the depth before a line ending
 * in ']' or '}' and raises it after a line ending in '[' or '{', so the nested blocks of
 * `printObject` and `printArray` indent one level deeper.
 */
package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.logger.Logger2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal const val SDK_VERSION = "1.2.5"
internal const val QOE_VERSION = 1

private var filter: Set<String> = emptySet()

private var depth = 0

private val DATE_FORMAT = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

internal fun print(log: String) {
    val first = log.last()
    // Decrementing before logging aligns a closing bracket with its opening line.
    if (first == ']' || first == '}') --depth
    var tab = ""
    // The range is inclusive, so at depth 0 the line still gets two spaces.
    for (i in 0..depth) tab += "  "
    Logger2.debug("QoE", "$tab$log")
    if (first == '[' || first == '{') ++depth
}

internal fun printArray(name: String, simple: Boolean = false, block: () -> Unit) {
    if (simple) {
        print("[")
    } else {
        print("$name [")
    }
    block()
    print("]")
}

internal fun printObject(name: String, simple: Boolean = false, block: () -> Unit) {
    // An empty filter prints every object; otherwise a name outside the filter skips the whole
    // block, so nothing inside it is logged.
    if (filter.isNotEmpty() && !filter.contains(name)) {
        return
    }
    if (simple) {
        print("{")
    } else {
        print("$name {")
    }
    block()
    print("}")
}

internal fun now() = System.currentTimeMillis()

internal fun Long.toTimeString(): String = DATE_FORMAT.format(Date(this))
