package com.naver.zentemex.utils

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * XmlPullParser로 문서 끝까지 읽으면서, [build]에서 등록한 경로의 텍스트 값을 각 consumer에 전달한다.
 * recursive가 아닌 경로 중 한 번도 찾지 못한 경로가 있으면 IllegalStateException을 반환하고, 아니면 null을 반환한다.
 *
 * parsePointer {
 *     addPathConsumer("/Root/Child") { value ->
 *         ...
 *     }
 * }
 *
 * @see XmlPathWatcher
 */
@Throws(IOException::class, XmlPullParserException::class)
inline fun XmlPullParser.parsePointer(
    build: XmlPathWatcher.() -> Unit
): Throwable? {
    // A missing path is returned rather than thrown, while I/O and parse errors from the parser
    // still propagate.
    return XmlPathWatcher(this).apply(build).parse()
}
