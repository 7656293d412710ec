/*
 * Each check reports a missing login as true and runs its optional callback only in that case, so
 * callers go ahead on false. checkAuthAccount picks the check by the configured account type.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager

object LoginGuard {

    /**
     * 네이버 로그인되었는지를 체크 하고, 안되었을 경우 콜백 실행 후 true 반환
     * 로그인 되었으면 false 반환
     */
    fun checkNaverLogin(onNotLoggedIn: (() -> Unit)? = null): Boolean {
        // Returns true whenever the user is not logged in; the action runs only in that case.
        if (CalreDexViewerSdkConfigsManager.isNaverLoggedIn()) return false
        // The callback runs synchronously, before true is returned.
        onNotLoggedIn?.invoke()
        return true
    }

    /**
     * 네이버 쿠키가 있는지를 체크 하고, 없을 경우 콜백 실행 후 true 반환
     * 있을 경우 false 반환
     */
    fun checkNaverLoginCookies(action: (() -> Unit)? = null): Boolean {
        // Looks only at whether the cookies exist; checkAuthAccount never calls this check.
        if (CalreDexViewerSdkConfigsManager.hasNaverLoginCookies()) return false
        action?.invoke()
        return true
    }

    /**
     * 외부 로그인(외부 아이디)되었는지를 체크 하고, 안되었을 경우 콜백 실행 후 true 반환
     * 로그인 되었으면 false 반환
     */
    private fun checkExternalLogin(action: (() -> Unit)?): Boolean {
        // Reached only through checkAuthAccount.
        if (CalreDexViewerSdkConfigsManager.isExternalLoggedIn()) return false
        action?.invoke()
        return true
    }

    /**
     * 네이버, 외부 로그인 방식에 따라 로그인 되었는지를 체크
     * 안되었을 경우 콜백 실행 후 true 반환
     * 로그인 되었으면 false 반환
     */
    fun checkAuthAccount(onUnAuthenticated: (() -> Unit)? = null): Boolean {
        // The Naver account type is checked first; if it matches, the external check is never
        // reached.
        val manager = CalreDexViewerSdkConfigsManager
        // Account type is read on every call, so a change in the configs applies to the next
        // check.
        return if (manager.isNaverAuthAccountType()) {
            checkNaverLogin(onUnAuthenticated)
        } else if (manager.isExternalAuthAccountType()) {
            // Same contract as checkNaverLogin, but judged by the external login state.
            checkExternalLogin(onUnAuthenticated)
        } else {
            // With neither account type set, nothing blocks and the action is not run.
            false
        }
    }

    /** True when the viewer's account type requires a login that is missing. */
    fun checkLoginRequired(): Boolean = checkAuthAccount()
}
