package com.naver.zentemex.utils

import com.naver.zentemex.logger.Logger2
import java.util.LinkedList
import org.json.JSONArray
import org.json.JSONObject

/**
 * JsonPointer 형식과 같이, `/` 로 구분된 트리 구조의 `JSONObject`, `JSONArray` from `org.json`
 * 멤버들을 접근할 수 있는 접근 기능을 제공한다.
 *
 * 단, 아래와 같은 차이점이 있다.
 *
 *  * delimeter escaping 미구현
 *  * path segment normalization<br></br>
 * 빈 경로, 중복 구분자, 현재 깊이를 지칭하는 `.` 이름의 노드, 그리고 상위 계층을 지칭하는
 * `..` 이름의 노드를 해석하여 걸러낸다.
 *  * `JSONArray` 에서 `-` 는 마지막 원소를 지칭한다.
 */
internal object JsonPointerResolver {
    private const val TAG = "JsonPointer"

    private fun parseSegments(s: String): List<String> = when {
        // valid path should start with '/' character
        !s.startsWith("/") -> throw IllegalArgumentException("should start with /")

        // head or empty path segment notation is allowed
        s == "/" -> emptyList()
        else -> LinkedList<String>().also {
            // A leading "/" yields an empty first segment, which the empty-segment rule below
            // drops, so "/a//b/./c" becomes [a, b, c].
            for (segment in s.split('/')) {
                when {
                    // ".." pops the previous segment, so "/a/b/../c" resolves to [a, c]; a ".."
                    // with nothing to pop throws instead of staying at the root.
                    segment == ".." -> if (it.isNotEmpty()) {
                        // normalize path segment
                        // pop up last segment to go to parent
                        it.removeLast()
                    } else {
                        // stack underflow
                        throw IllegalArgumentException("stack underflow")
                    }

                    // it is not valid path to use empy or same directory path segment
                    segment.isNotEmpty() && segment != "." -> {
                        it.addLast(segment)
                    }

                    // skip in other cases
                }
            }
        }
    }

    /**
     * 특정 경로에 대하여 JSON 속성값을 읽어낸다.
     */
    fun resolve(o: Any?, path: String): Any? {
        o ?: return null

        // Any parse failure, including a path without a leading "/" or a ".." underflow, is logged
        // and reported as a null result rather than thrown.
        val segments = try {
            parseSegments(path)
        } catch (t: Throwable) {
            Logger2.warnWithThrowable(TAG, "Failed to parse path: '$path'", t)
            return null
        }
        // Each segment descends one level; reaching a value that is neither object nor array
        // before segments run out returns null for the whole lookup.
        return segments.fold<String, Any?>(o) { acc, name ->
            when (acc) {
                is JSONObject -> acc.opt(name)
                is JSONArray -> {
                    // "-" picks the last element, so on an empty array it becomes -1 and opt
                    // yields null; a non-numeric segment ends the lookup with null.
                    val index = when (name) {
                        "-" -> acc.length() - 1
                        else -> name.toIntOrNull() ?: return null
                    }
                    acc.opt(index)
                }
                else -> return null
            }
        }
    }
}
