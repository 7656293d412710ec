/*
 * Exception that tags an ad failure with its request phase and error code; listeners receive it
 * through onError.
 */
package com.naver.zentemex.videoadvertise

class AdException(
    val adErrorType: AdRequestPhase,
    val adErrorCode: AdErrorCode,
    message: String? = ""
) : Exception(message) {

    interface AdExceptionListener {
        fun onError(error: AdException)
    }

    fun getErrorCodeValue() = adErrorCode.code
}
