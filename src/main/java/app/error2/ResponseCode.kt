/*
 * Pairs string response codes with a string resource id. UNKNOWN is the only entry, so fromCode
 * returns UNKNOWN for every input.
 */
package app.error2

import androidx.annotation.StringRes
import app.resources.ResourceIds

enum class ResponseCode(
        val code: String,
        @StringRes private val statusCode: Int?
) {
    UNKNOWN("0", ResourceIds.IdsPrimary.unknownStatus);

    fun getStatusCode(): Int? {
        return statusCode
    }

    companion object {
        fun fromCode(code: String?): ResponseCode {
            // Null or blank input skips the lookup.
            return if (!code.isNullOrBlank()) {
                values().firstOrNull { it.code == code } ?: UNKNOWN
            } else {
                UNKNOWN
            }
        }
    }
}
