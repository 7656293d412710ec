/*
 * Walks a pull parser to the end of the document, keeping a stack of open element names, and hands
 * each non-blank text node to every listener registered for that exact path. Listeners must be
 * added with addPathConsumer before parse. Afterwards parse returns an IllegalStateException
 * naming the first non-recursive listener that never matched, or null.
 */
package com.naver.zentemex.utils

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.Stack

/**
 * @see parsePointer
 */
class XmlPathWatcher(private val parser: XmlPullParser) {

    private class PathListener(
        val path: String,
        val recursive: Boolean,
        val consumer: (String) -> Unit
    ) {
        /**
         * Lets parse tell whether a required path was ever seen.
         */
        var matchCount = 0

        fun onValue(value: String) {
            matchCount++
            consumer.invoke(value)
        }
    }

    private val listeners = ArrayList<PathListener>()

    @Throws(IOException::class, XmlPullParserException::class)
    fun parse(): Throwable? {
        val parentNodes = Stack<String>()
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            // next() runs before the event type is checked, so the event current on entry is
            // skipped; a parser already on a start tag would never push it.
            parser.next()
            when (parser.eventType) {
                XmlPullParser.START_TAG -> parentNodes.push(parser.name)
                XmlPullParser.END_TAG -> parentNodes.pop()
                XmlPullParser.TEXT -> {
                    val value = parser.text
                    if (!value.isNullOrBlank()) {
                        // Path from the open elements, e.g. <Root><Child>text gives "/Root/Child";
                        // attributes play no part and matching is exact string equality.
                        val path = parentNodes.joinToString(prefix = "/", separator = "/")
                        listeners.filter { it.path == path }.forEach { it.onValue(value) }
                    }
                }
            }
        }
        // The recursive flag only exempts a listener from this check; matching ignores it.
        val missedListener = listeners.find { !it.recursive && it.matchCount == 0 }
        return if (missedListener != null) {
            IllegalStateException("Failed to find path `${missedListener.path}`")
        } else {
            null
        }
    }

    fun addPathConsumer(path: String, recursive: Boolean = false, consumer: (String) -> Unit) {
        listeners.add(PathListener(path, recursive, consumer))
    }

}
