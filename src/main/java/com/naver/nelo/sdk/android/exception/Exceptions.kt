/*
 * Four exception types for SDK failures. ResponseErrorException keeps the server's status in code,
 * and the one-argument CryptoException constructor uses the cause's toString() as its message.
 */
package com.naver.nelo.sdk.android.exception

/** Encrypting or decrypting with the SDK's keys failed. */
class CryptoException(message: String?, cause: Throwable) : Exception(message, cause) {
    constructor(cause: Throwable) : this(cause.toString(), cause)
}

/** The report server could not be reached; the events are kept for a later flush. */
class ConnectionException(cause: Throwable) : Exception(cause)

/** The payload could not be made; the events are dropped. */
class InvalidDataException(cause: Throwable) : Exception(cause)

/** The report server answered with a status other than 200. */
class ResponseErrorException(message: String, val code: Int) : Exception(message)
