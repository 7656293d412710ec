package com.navercorp.android.selective.livecommerceviewer.tools.retrofit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor

@Suppress("SpellCheckingInspection")
internal object HttpLoggingConfig {
    /**
     * dev, qa, perfBuild 빌드에서만 BODY 레벨의 로깅 인터셉터를 추가한다.
     *
     * @param builder 인터셉터를 추가할 OkHttpClient.Builder
     */
    fun addLoggingInterceptor(builder: OkHttpClient.Builder) {
        // "real" is compared against fixed names, so this branch runs only when that literal
        // matches one of them.
        if ("real" == "dev" || "real" == "qa" || "real" == "perfBuild") {
            val interceptor = LoggingInterceptor()
            interceptor.level = LoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
    }

    /**
     * Kept so callers can add release-only interceptors here without changing their call sites.
     */
    @Suppress("UNUSED_PARAMETER")
    fun addReleaseInterceptor(builder: OkHttpClient.Builder) {
        // 추가할 인터셉터가 없다.
    }
}
