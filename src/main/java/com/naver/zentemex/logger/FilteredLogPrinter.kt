/*
 * Wraps another printer and forwards a line only when the predicate accepts its level and tag, so
 * rejected lines are dropped.
 */
package com.naver.zentemex.logger

class FilteredLogPrinter(
    private val printer: Logger2.Printer,
    private val predicate: (Int, String) -> Boolean
) : Logger2.Printer {
    override fun println(level: Int, tag: String, msg: String, throwable: Throwable?) {
        if (predicate(level, tag)) {
            printer.println(level, tag, msg, throwable)
        }
    }
}
