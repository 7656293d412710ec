package com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider

import com.navercorp.android.selective.livecommerceviewer.tools.utils.ToastHelper
import logging.Logger
import app.resources.ResourceIds

/**
 * URL 유효성 검증 및 백 버튼 처리를 담당하는 기본 인터페이스
 * WebView를 열기 전 URL 검증 및 백 버튼 처리를 위한 공통 기능을 제공합니다.
 *
 * @see WebViewOpener 전체 화면 WebView 표시 구현
 * @see ModalWebViewProvider 모달 형태 WebView 표시 구현
 */
interface WebViewValidator {
    /**
     * Only an empty string counts as invalid; a blank or malformed URL passes. On empty input it
     * shows a toast and logs before returning true, so callers just return.
     */
    fun isInvalidUrl(url: String): Boolean {
        if (url.isEmpty()) {
            ToastHelper.showResourceMessage(ResourceIds.IdsPrimary.invalidUrlMessage)
            Logger.info(
                "WebViewValidationChecker",
                "WebViewValidationChecker > showToastIfInvalidUrl() > url.isEmpty()=${url.isEmpty()}",
            )
            return true
        }
        return false
    }

    /**
     * Default reports the back press as not consumed.
     */
    fun onBackPressed(): Boolean = false
}
