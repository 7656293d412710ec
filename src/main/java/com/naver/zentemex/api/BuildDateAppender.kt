/*
 * Adds the build date as a buildDate query parameter when invoked on a Uri.Builder.
 */
package com.naver.zentemex.api

import android.net.Uri
import com.naver.zentemex.utils.appendQueries

internal class BuildDateAppender(private val buildDate: Long?) : (Uri.Builder) -> Unit {
    override fun invoke(builder: Uri.Builder) {
        builder.appendQueries("buildDate" to buildDate)
    }
}
