package com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider

import android.content.Context
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.webview.CommonWebViewActivity

/**
 * WebView를 독립적인 Activity로 열어주는 클래스
 * CommonWebViewActivity를 통해 URL 표시 처리를 담당
 *
 * @see CommonWebViewActivity 실제 WebView가 표시되는 액티비티
 */
class ActivityWebViewOpener : WebViewOpener {
    /**
     * 지정된 컨텍스트에서 CommonWebViewActivity를 통해 URL 열기
     * @param context Activity 실행을 위한 컨텍스트
     * @param requestInfo WebView에 로드할 URL 정보
     */
    override fun open(
        context: Context,
        requestInfo: CalreDexViewerWebViewRequestInfo,
    ) {
        // Empty URL shows a toast and starts no activity.
        if (isInvalidUrl(requestInfo.url)) return // Fail Safe
        // Only the URL is passed on; other request fields are not forwarded.
        CommonWebViewActivity.start(context, requestInfo.url)
    }
}
