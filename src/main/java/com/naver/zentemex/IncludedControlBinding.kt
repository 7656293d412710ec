/*
 * Fixed integer codes 0 to 9 for the categories a play API error can fall in, kept in the nested
 * ErrorCategory object.
 */
package com.naver.zentemex

/**
 * Holder of the error categories a play API error falls in.
 */
object IncludedControlBinding {
    object ErrorCategory {
        const val GENERAL_ERROR = 0
        const val INVALID_CONTENT = 1
        const val AUTHENTICATION_ERROR = 2
        const val AUTHORIZATION_ERROR = 3
        const val NO_SERVICE = 4
        const val UNSUPPORTED_CONTENT = 5
        const val INTERNAL_ERROR = 6
        const val SUSPENDED_CONTENT = 7
        const val PREPARING_VIDEO = 8
        const val DELETED_VIDEO = 9
    }
}
