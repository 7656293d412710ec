/*
 * fromName matches case-insensitively, and null or any unknown name falls back to REAL.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

enum class BuildFlavor {
    DEV, QA, QA2, BETA, STAGE, REAL;

    companion object {
        fun fromName(name: String?): BuildFlavor = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: REAL
    }
}
