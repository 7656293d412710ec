/*
 * Each service app type carries its lowercase name in appName.
 */
package com.navercorp.android.selective.livecommerceviewer.config

/**
 * 뷰어를 띄우는 서비스 앱
 */
enum class ServiceAppType(val appName: String) {
    NAVER("naver"),
    CALREDEX("calredex")
}
