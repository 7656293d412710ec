package app.error2

/**
 * Both fields default so an empty or partial body still deserializes: errorCode to 0 and message
 * to an empty string.
 */
class ErrorResponse(
        @field:j4.c_2("errorCode") private var errorCode: Int = 0,
        @field:j4.c_2("message") private var message: String? = ""
) {
    fun setErrorCode(errorCode: Int) {
        this.errorCode = errorCode
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun getErrorCode(): Int {
        return errorCode
    }

    fun getMessage(): String? {
        return message
    }
}
