/*
 * Lists kinds of network failure with integer codes; fromCode turns any code without a match into
 * UNKNOWN.
 */
package app.error2

enum class NetworkErrorType(val code: Int) {
    UNKNOWN(0),
    UNKNOWN_HOST(1),
    NOT_CONNECTED_NETWORK(2),
    TIMEOUT(3),
    JSON_PARSE(4);

    companion object {
        fun fromCode(code: Int): NetworkErrorType {
            return values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
