/*
 * Gives each constant a fixed int code: 0 to 4 for the first five, then 400, 401, 500 and 404.
 */
package app.error2;

public enum ErrorCode {
    UNKNOWN(0),
    UNKNOWN_HOST(1),
    NETWORK_ERROR(2),
    TIMEOUT(3),
    JSON_PARSE(4),

    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    INTERNAL_SERVER_ERROR(500),
    NOT_FOUND(404);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
