package com.navercorp.android.selective.livecommerceviewer.tools;

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager;

import kotlin.Unit;
import calredex.function.a_2;

public final class LoginGuard {

    @ya.d_2
    public static final LoginGuard INSTANCE = new LoginGuard();

    private LoginGuard() {
    }

    /**
     * 네이버 로그인되었는지를 체크 하고, 안되었을 경우 콜백 실행 후 true 반환
     * 로그인 되었으면 false 반환
     */
    public final boolean checkNaverLogin(@ya.e_2 a_2<Unit> action) {
        // Returns true whenever the user is not logged in, whether or not action is null or
        // returns a value. The action runs only in that case.
        return CalreDexViewerSdkConfigsManager.INSTANCE.isNaverLoggedIn() ? false : (((action != null ? action.invoke() : null) != null) ? true : true);
    }

    /**
     * 네이버 쿠키가 있는지를 체크 하고, 없을 경우 콜백 실행 후 true 반환
     * 있을 경우 false 반환
     */
    public final boolean checkNaverLoginCookies(@ya.e_2 a_2<Unit> action) {
        return CalreDexViewerSdkConfigsManager.INSTANCE.hasNaverLoginCookies() ? false : (((action != null ? action.invoke() : null) != null) ? true : true);
    }

    /**
     * 외부 로그인(외부 아이디)되었는지를 체크 하고, 안되었을 경우 콜백 실행 후 true 반환
     * 로그인 되었으면 false 반환
     */
    private final boolean checkExternalLogin(a_2<Unit> action) {
        return CalreDexViewerSdkConfigsManager.INSTANCE.isExternalLoggedIn() ? false : (((action != null ? action.invoke() : null) != null) ? true : true);
    }

    /**
     * 네이버, 외부 로그인 방식에 따라 로그인 되었는지를 체크
     * 안되었을 경우 콜백 실행 후 true 반환
     * 로그인 되었으면 false 반환
     */
    public final boolean checkAuthAccount(@ya.e_2 a_2<Unit> action) {
        // The Naver account type is checked first; if it matches, the external check is never
        // reached.
        CalreDexViewerSdkConfigsManager manager = CalreDexViewerSdkConfigsManager.INSTANCE;
        if (manager.isNaverAuthAccountType()) {
            return checkNaverLogin(action);
        } else if (manager.isExternalAuthAccountType()) {
            return checkExternalLogin(action);
        } else {
            // With neither account type set, nothing blocks and the action is not run.
            return false;
        }
    }

    /**
     * Bit 0 of mask set means the caller omitted action, so null is passed and only the boolean
     * result matters.
     */
    public static boolean checkAuthAccount$default(LoginGuard loginGuard, a_2 action, int mask, Object marker) {
        return loginGuard.checkAuthAccount((mask & 1) != 0 ? null : action);
    }

    public static boolean checkNaverLogin$default(LoginGuard loginGuard, a_2 action, int mask, Object marker) {
        return loginGuard.checkNaverLogin((mask & 1) != 0 ? null : action);
    }

    public static boolean checkNaverLoginCookies$default(LoginGuard loginGuard, a_2 action, int mask, Object marker) {
        return loginGuard.checkNaverLoginCookies((mask & 1) != 0 ? null : action);
    }
}
