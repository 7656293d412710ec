/*
 * Carries a failed request's HTTP status, an optional server error code, a message and the cause,
 * and classifies them through boolean predicates. Most predicates compare statusCode against
 * ErrorCode values and errorCode against the private constants in the companion; the 5005 and
 * payment checks look at errorCode alone. When nothing is given, statusCode defaults to
 * ErrorCode.UNKNOWN and message to a default string resource. Every field is a var, so callers can
 * change an instance after construction, and each predicate reads the current values.
 */
package app.error2

import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

data class ApiError(
        var statusCode: Int = ErrorCode.UNKNOWN.code,
        var errorCode: Int? = null,
        var message: String = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.defaultErrorMessage),
        var throwable: Throwable? = null,
) {

    fun getStatusCodeValue(): Int = statusCode

    fun getErrorCodeValue(): Int? = errorCode

    fun getMessageValue(): String = message

    fun getThrowableValue(): Throwable? = throwable

    /**
     * JvmName is needed because this property's default JVM getter would be getErrorCodeValue,
     * which clashes with the function of that name above; the same holds for the two properties
     * below.
     */
    @get:JvmName("errorCodeValue")
    val errorCodeValue: Int? get() = errorCode

    @get:JvmName("messageValue")
    val messageValue: String get() = message

    @get:JvmName("throwableValue")
    val throwableValue: Throwable? get() = throwable

    val errorMessage: String get() = message

    fun isNotFoundOrMissingId(): Boolean {
        // A NOT_FOUND status matches whatever errorCode holds, while a BAD_REQUEST matches only
        // when no errorCode was set.
        return statusCode == ErrorCode.NOT_FOUND.code || (statusCode == ErrorCode.BAD_REQUEST.code && errorCode == null)
    }

    fun isServerCodeFive(): Boolean {
        return errorCode == CODE_5005
    }

    fun isInvalidParameter(): Boolean {
        // A blank message makes this false even when both status and code match, and the next
        // predicate works the same way.
        return statusCode == ErrorCode.BAD_REQUEST.code && errorCode == CODE_1081 && message.isNotBlank()
    }

    fun isInvalidParameterWithMessage(): Boolean {
        return statusCode == ErrorCode.BAD_REQUEST.code && errorCode == CODE_5004 && message.isNotBlank()
    }

    fun isInvalidRequest(): Boolean {
        return statusCode == ErrorCode.BAD_REQUEST.code && errorCode == CODE_1078
    }

    fun isInvalidLiveState(): Boolean {
        return statusCode == ErrorCode.BAD_REQUEST.code && errorCode == CODE_4000
    }

    fun isForbiddenLive(): Boolean {
        return statusCode == ErrorCode.BAD_REQUEST.code && errorCode == CODE_4001
    }

    fun isUnsupportedLive(): Boolean {
        return statusCode == ErrorCode.BAD_REQUEST.code && errorCode == CODE_4002
    }

    fun isLiveEnded(): Boolean {
        return statusCode == ErrorCode.BAD_REQUEST.code && errorCode == CODE_4003
    }

    fun isBadRequestOrServerError(): Boolean {
        return statusCode == ErrorCode.BAD_REQUEST.code || statusCode == ErrorCode.INTERNAL_SERVER_ERROR.code
    }


    fun isUnauthorized(): Boolean {
        return statusCode == ErrorCode.UNAUTHORIZED.code
    }

    fun isPaymentRequired(): Boolean {
        return errorCode == CODE_1151
    }

    fun isPaymentRejected(): Boolean {
        return errorCode == CODE_1152
    }

    fun isPaymentPending(): Boolean {
        return errorCode == CODE_1150
    }

    fun hasPageNotSelectedMessage(): Boolean {
        // Compares the cause's message exactly; a null throwable or message gives false.
        return throwable?.message == "PAGE_NOT_SELECTED"
    }

    fun hasPositiveErrorCode(): Boolean {
        // A null errorCode counts as 0, so a BAD_REQUEST with a null, zero or negative code gives
        // false; for example 400 with 1078 gives true.
        return statusCode == ErrorCode.BAD_REQUEST.code && (errorCode ?: 0) > 0
    }

    fun isTimeout(): Boolean {
        // Either check is enough, so errorCode may hold a NetworkErrorType code (TIMEOUT is 3) as
        // well as a server code.
        return (
                statusCode == ErrorCode.TIMEOUT.code
                ) || errorCode == NetworkErrorType.TIMEOUT.code
    }

    override fun toString(): String {
        // The label is RetrofitError, not the class name, so logs show that name.
        return "RetrofitError(statusCode=$statusCode, errorCode=$errorCode, message=$message, throwable=$throwable)"
    }

    companion object {
        private const val CODE_1081 = 1081
        private const val CODE_5004 = 5004
        private const val CODE_1078 = 1078
        private const val CODE_4000 = 4000
        private const val CODE_4001 = 4001
        private const val CODE_4002 = 4002
        private const val CODE_4003 = 4003
        private const val CODE_5005 = 5005
        private const val CODE_1150 = 1150
        private const val CODE_1151 = 1151
        private const val CODE_1152 = 1152
    }
}
