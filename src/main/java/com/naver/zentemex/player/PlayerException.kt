/*
 * Carries an ErrorReason on a Throwable; because it extends Throwable directly, catch blocks for
 * Exception do not catch it.
 */
package com.naver.zentemex.player

class PlayerException(
    val errorReason: ErrorReason,
    message: String? = "",
    cause: Throwable? = null
) : Throwable(message, cause) {
    enum class ErrorReason {
        LOAD_FAILED,
        DISCONNECTED,
        UNSUPPORTED,
        UNEXPECTED
    }

    companion object {
        /**
         * Builds messages such as "LOAD_FAILED : statusCode = 0", and a null statusCode prints as
         * "null".
         */
        fun create(errorReason: ErrorReason, statusCode: Int? = 0): PlayerException {
            return PlayerException(errorReason, "$errorReason : statusCode = $statusCode")
        }
    }
}
