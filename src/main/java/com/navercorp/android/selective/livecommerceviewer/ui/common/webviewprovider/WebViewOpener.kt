package com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider

import android.content.Context
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo

/**
 * 전체 화면 형태로 WebView를 열어주는 기본 인터페이스
 * 독립적인 Activity로 WebView를 표시
 *
 * @see WebViewValidator URL 유효성 검증 기본 인터페이스
 * @see ActivityWebViewOpener 실제 구현 클래스
 */
interface WebViewOpener: WebViewValidator {
    /**
     * 전체 화면 형태로 URL을 WebView로 열기
     * @param context Activity 실행을 위한 컨텍스트
     * @param requestInfo WebView에 로드할 URL 및 설정 정보
     */
    fun open(
        context: Context,
        requestInfo: CalreDexViewerWebViewRequestInfo,
    )
}
