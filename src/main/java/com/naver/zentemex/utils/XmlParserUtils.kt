/*
 * Provides helpers for walking an XmlPullParser stream: tests on the current event, attribute
 * lookup by local name, and routines that advance the parser. readTextUntil relies on skipSubtree
 * to step over nested elements, so that only text events are collected before the closing label.
 */
package com.naver.zentemex.utils

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParser.END_TAG
import org.xmlpull.v1.XmlPullParser.START_TAG
import org.xmlpull.v1.XmlPullParser.TEXT
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

object XmlParserUtils {
    // drops a namespace prefix such as "xlink:"
    private fun stripPrefix(name: String): String {
        val i = name.indexOf(':')
        return if (i != -1) name.substring(i + 1) else name
    }

    fun findAttribute(xpp: XmlPullParser, attributeName: String): String? {
        // Returns the value of the first attribute whose name, with any prefix removed, equals
        // attributeName; returns null when none match.
        for (i in 0 until xpp.attributeCount) {
            val localName = stripPrefix(xpp.getAttributeName(i))
            if (localName == attributeName) {
                return xpp.getAttributeValue(i)
            }
        }
        return null
    }

    @Throws(XmlPullParserException::class)
    fun isEndTag(xpp: XmlPullParser) = xpp.eventType == END_TAG

    @Throws(XmlPullParserException::class)
    fun isEndTagNamed(xpp: XmlPullParser, name: String) = isEndTag(xpp) && xpp.name == name

    @Throws(XmlPullParserException::class)
    fun isStartTag(xpp: XmlPullParser) = xpp.eventType == START_TAG

    @Throws(XmlPullParserException::class)
    fun isStartTagNamed(xpp: XmlPullParser, name: String) = isStartTag(xpp) && xpp.name == name

    @Throws(XmlPullParserException::class)
    fun isStartTagLocal(xpp: XmlPullParser, name: String): Boolean {
        return isStartTag(xpp) && stripPrefix(xpp.name) == name
    }

    @Throws(XmlPullParserException::class, IOException::class)
    fun readTextUntil(xpp: XmlPullParser, label: String): String? {
        var text: String? = ""
        while (true) {
            xpp.next()
            // Each TEXT event replaces the previous value, so only the last text run before the
            // closing tag is returned; if there is no text, the empty string is returned.
            when (xpp.eventType) {
                TEXT -> text = xpp.text
                else -> skipSubtree(xpp)
            }
            if (isEndTagNamed(xpp, label)) {
                break
            }
        }
        return text
    }

    @Throws(XmlPullParserException::class, IOException::class)
    fun skipSubtree(parser: XmlPullParser) {
        // Only a START_TAG can be skipped; on any other event the parser is left where it is.
        if (parser.eventType != START_TAG) {
            return
        }

        // Ends positioned on the matching END_TAG; for example, <a><b/></a> moves the depth
        // through 1, 2, 1 and 0.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                START_TAG -> depth++
                END_TAG -> depth--
            }
        }
    }
}
