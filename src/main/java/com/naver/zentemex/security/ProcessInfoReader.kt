/*
 * Returns a process's cmdline text, falling back to its stat file when cmdline yields null.
 */
package com.naver.zentemex.security

internal object ProcessInfoReader : (Int) -> String? {
    override fun invoke(pid: Int): String? {
        return FileTextReader("/proc/$pid/cmdline") ?: FileTextReader("/proc/$pid/stat")
    }
}
