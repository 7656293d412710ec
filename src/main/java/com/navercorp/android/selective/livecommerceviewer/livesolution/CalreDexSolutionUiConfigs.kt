/*
 * Adds one overridable listener slot to the viewer SDK UI configs; it stays null until the host
 * assigns a listener.
 */
package com.navercorp.android.selective.livecommerceviewer.livesolution

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigs

/**
 * 라이브 솔루션(외부 연동)의 뷰어 UI 설정. UI 이벤트는 리스너로 서비스 앱에 전달된다.
 */
open class CalreDexSolutionUiConfigs : CalreDexViewerSdkUiConfigs() {
    open var calreDexUiEventListener: CalreDexUiEventListener? = null
}
