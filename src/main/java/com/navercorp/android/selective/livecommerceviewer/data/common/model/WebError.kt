/*
 * Holds an error's status code, error code and message, all nullable.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class WebError(
    val statusCode: Int?,
    val errorCode: Int?,
    val errorMessage: String?,
)
