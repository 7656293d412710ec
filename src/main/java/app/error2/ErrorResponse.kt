/*
 * Mutable error body that Gson maps by name: @field:SerializedName binds the JSON keys errorCode
 * and message to the backing fields, and explicit getters and setters expose them.
 */
package app.error2

class ErrorResponse(
        @field:com.google.gson.annotations.SerializedName("errorCode") private var errorCode: Int = 0,
        @field:com.google.gson.annotations.SerializedName("message") private var message: String? = ""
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
