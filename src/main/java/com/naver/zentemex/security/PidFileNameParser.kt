/*
 * Parses a file name as an Int: "123" gives 123, "self" gives null.
 */
package com.naver.zentemex.security

import java.io.File

internal object PidFileNameParser : (File) -> Int? {
    override fun invoke(file: File) = file.name.toIntOrNull()
}
