package com.navercorp.android.selective.livecommerceviewer.config

/**
 * 뷰어 UI 설정. 서비스 앱마다 하위 클래스를 넘긴다.
 */
abstract class CalreDexViewerSdkUiConfigs
