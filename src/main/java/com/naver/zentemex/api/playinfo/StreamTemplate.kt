/*
 * Gson-exposed model pairing a stream template type string with its body.
 */
package com.naver.zentemex.api.playinfo

class StreamTemplate(
        @com.google.gson.annotations.Expose val type: String,
        @com.google.gson.annotations.Expose val body: StreamTemplateBody)
