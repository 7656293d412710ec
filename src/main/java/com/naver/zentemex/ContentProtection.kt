package com.naver.zentemex

/**
 * How a stream is protected: its DRM system, the licence server and token, the headers of the
 * licence request and the query parameters added to the stream's URLs.
 */
data class ContentProtection @JvmOverloads constructor(
    val drmSystem: DrmSystem,
    val licenseUrl: String? = null,
    val token: String? = null,
    val licenseHeaders: Map<String, String>? = null,
    val urlParams: Map<String, String>? = null,
    val httpCertificate: String? = null
)
