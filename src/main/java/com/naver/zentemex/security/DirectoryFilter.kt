/*
 * Predicate for sequence filters that keeps only directories.
 */
package com.naver.zentemex.security

import java.io.File

internal object DirectoryFilter : (File) -> Boolean {
    override fun invoke(file :File) = file.isDirectory
}
