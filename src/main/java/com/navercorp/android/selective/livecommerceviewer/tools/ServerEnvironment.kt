/*
 * Names the server environments and maps build flavors, names or hosts to one of them, along with
 * a development flag and a server group name.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

enum class ServerEnvironment {
    DEV, QA, QA2, BETA, STAGE, REAL;

    val isDevelopment: Boolean
        get() = when(this) {
            DEV, QA, QA2 -> true
            BETA, STAGE -> false
            REAL -> false
        }

    fun toServerGroup(): String {
        return when (this) {
            // Three groups: DEV, QA and QA2 map to DEV, BETA and STAGE map to STAGE, and REAL
            // stays REAL.
            DEV, QA, QA2 -> DEV.name
            BETA, STAGE -> STAGE.name
            REAL -> REAL.name
        }
    }

    companion object {
        fun fromName(name: String?): ServerEnvironment {
            // Matching is exact and case-sensitive, so null or any unknown name falls back to
            // REAL.
            return when(name) {
                DEV.name -> DEV
                QA.name -> QA
                QA2.name -> QA2
                BETA.name -> BETA
                STAGE.name -> STAGE
                else -> REAL
            }
        }

        /**
         * Resolves the current server environment based on the build flavor.
         */
        fun fromFlavor(flavor: BuildFlavor): ServerEnvironment {
            return when (flavor) {
                BuildFlavor.DEV -> DEV
                BuildFlavor.QA -> QA
                BuildFlavor.QA2 -> QA2
                BuildFlavor.BETA -> BETA
                BuildFlavor.STAGE -> STAGE
                else -> REAL
            }
        }

        fun fromHost(host: String): String {
            // DEV is tested first, so a host containing both dev and stage maps to DEV.
            return if (host.contains(DEV.name, ignoreCase = true)) {
                DEV.name
            } else if (host.contains(QA2.name, ignoreCase = true)) {
                QA2.name
            } else if (host.contains(QA.name, ignoreCase = true)) {
                QA.name
            } else if (host.contains(BETA.name, ignoreCase = true)) {
                BETA.name
            } else if (host.contains(STAGE.name, ignoreCase = true)) {
                STAGE.name
            } else {
                REAL.name
            }
        }
    }
}
