package com.navercorp.android.selective.livecommerceviewer.tools.extension

import java.io.IOException
import okhttp3.RequestBody
import okio.Buffer

/**
 * 요청 바디를 확인하기 위한 문자열 변환 익스텐션
 *
 */
fun RequestBody.bodyToString(): String {
    val buffer = Buffer()
    return try {
        // Writing a one-shot or streaming body consumes it, so this is for inspection only.
        writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) {
        ""
    }
}
