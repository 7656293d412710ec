package com.navercorp.android.selective.livecommerceviewer.config

/**
 * 네이버 앱의 뷰어 UI 설정
 */
open class CalreDexViewerNaverUiConfigs : CalreDexViewerSdkUiConfigs()
