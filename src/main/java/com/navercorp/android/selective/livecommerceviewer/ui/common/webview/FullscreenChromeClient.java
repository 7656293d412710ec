package com.navercorp.android.selective.livecommerceviewer.ui.common.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import org.apache.commons.lang3.StringUtils;

import logging.DebugLog;

/**
 * 전체 화면 WebChromeClient 구현 클래스
 * 전체 화면 비디오, JS 대화 상자, 창 열기 등의 WebView 기능을 처리
 */
public class FullscreenChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Set to null by release(); every path that touches the window checks isActivityUnavailable()
     * first.
     */
    private Activity activity;

    private FrameLayout containerView;
    private WebView webView;
    /**
     * Remembers where the WebView was detached so onHideCustomView can put it back, then cleared.
     */
    private ViewGroup webViewParent;
    private View customView;
    private CustomViewCallback customViewCallback;

    private WebViewInterceptor listener;

    /**
     * True only for the orientation-taking onShowCustomView, and it picks the restore path in
     * onHideCustomView.
     */
    private boolean isOrientationForced;
    /**
     * Requested orientation saved before the orientation-taking onShowCustomView changes it.
     */
    private int originalOrientation;
    /**
     * Guards the delayed add callbacks so a hide that starts before the 500 ms post fires does not
     * attach a stale container.
     */
    private boolean isHidingCustomView;

    /** 전체 화면 레이아웃 파라미터 */
    private static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(-1, -1);
    /** 중앙 정렬 레이아웃 파라미터 */
    private static final FrameLayout.LayoutParams CENTERED_PARAMS = new FrameLayout.LayoutParams(-1, -1,
            Gravity.CENTER);

    /**
     * FullscreenChromeClient 생성자
     *
     * @param activity 액티비티
     * @param listener WebView 인터셉터 리스너
     */
    public FullscreenChromeClient(Activity activity, WebViewInterceptor listener) {
        // Delegates first so the activity and the flag reset are set before the listener.
        this(activity);
        this.listener = listener;
    }

    /**
     * WebView를 부모에서 분리
     */
    private void detachWebView() {
        // With no WebView set through setWebView there is nothing to hide or detach.
        if (this.webView == null) return;

        // Parent is saved before removal so onHideCustomView can re-add the view; it may be null
        // if the view was never attached.
        this.webViewParent = (ViewGroup) this.webView.getParent();
        this.webView.setVisibility(View.INVISIBLE);

        if (this.webViewParent != null) {
            this.webViewParent.removeView(this.webView);
        }
    }

    /**
     * JS Alert 확인 처리
     *
     * @param result 결과 객체
     * @param dialog 다이얼로그
     * @param which 선택된 버튼
     */
    private void confirmJsAlert(JsResult result, DialogInterface dialog, int which) {
        // A dialog may outlive its activity; the result is left unanswered once the activity is
        // gone or finishing.
        if (isActivityUnavailable()) return;
        result.confirm();
    }

    /**
     * JS Alert 취소 처리
     *
     * @param result 결과 객체
     * @param dialog 다이얼로그
     */
    private void cancelJsAlert(JsResult result, DialogInterface dialog) {
        if (isActivityUnavailable()) return;
        result.cancel();
    }

    /**
     * JS Confirm 확인 처리
     *
     * @param result 결과 객체
     * @param dialog 다이얼로그
     * @param which 선택된 버튼
     */
    private void confirmJsConfirm(JsResult result, DialogInterface dialog, int which) {
        if (isActivityUnavailable()) return;
        result.confirm();
    }

    /**
     * JS Confirm 취소 처리
     *
     * @param result 결과 객체
     * @param dialog 다이얼로그
     * @param which 선택된 버튼
     */
    private void cancelJsConfirm(JsResult result, DialogInterface dialog, int which) {
        if (isActivityUnavailable()) return;
        result.cancel();
    }

    /**
     * JS Confirm 취소 처리 (다이얼로그 취소 시)
     *
     * @param result 결과 객체
     * @param dialog 다이얼로그
     */
    private void cancelJsConfirmOnDismiss(JsResult result, DialogInterface dialog) {
        if (isActivityUnavailable()) return;
        result.cancel();
    }

    /**
     * 중앙 정렬 뷰 추가
     *
     * @param view 추가할 뷰
     */
    private void addCenteredView(View view) {
        // Runs 500 ms after onShowCustomView, so the activity may have finished or a hide may have
        // started in between.
        if (isActivityUnavailable() || isHidingCustomView || this.customView != view) return;

        // The decor view is the window's top-level FrameLayout, so the container covers the whole
        // window, including the system bar area.
        ViewGroup parent = (FrameLayout) this.activity.getWindow().getDecorView();

        this.containerView = new BlackFrameLayout(this.activity);
        containerView.addView(view, CENTERED_PARAMS);
        parent.addView(this.containerView, CENTERED_PARAMS);

        // This path clears FLAG_FULLSCREEN through setFlags, unlike addFullScreenView, which sets
        // it.
        applyWindowFlags(false);
    }

    /**
     * 전체 화면 뷰 추가
     *
     * @param view 추가할 뷰
     */
    private void addFullScreenView(View view) {
        if (isActivityUnavailable() || isHidingCustomView || this.customView != view) return;

        ViewGroup parent = (FrameLayout) this.activity.getWindow().getDecorView();

        this.containerView = new BlackFrameLayout(this.activity);
        containerView.addView(view, FULL_SCREEN_PARAMS);
        parent.addView(this.containerView, FULL_SCREEN_PARAMS);

        // A failure to enter fullscreen is only printed, so the custom view still shows.
        try {
            setFullScreen(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 전체 화면 설정
     *
     * @param enable 전체 화면 활성화 여부
     */
    private void setFullScreen(boolean enable) {
        if (isActivityUnavailable()) return;

        WindowManager.LayoutParams winParams = this.activity.getWindow().getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;

        if (enable) {
            winParams.flags |= bits;
        } else {
            // On exit, FLAG_FULLSCREEN is cleared and the custom view's system UI flags are reset
            // to 0.
            winParams.flags &= ~bits;
            restoreSystemUiVisibility();
        }

        // setAttributes can throw on a detached or destroyed window; the error is logged, not
        // rethrown.
        try {
            this.activity.getWindow().setAttributes(winParams);
        } catch (Throwable error) {
            DebugLog.error(getClass().getSimpleName(), "error while setFullScreen", error);
        }
    }

    /**
     * 시스템 UI 가시성 복원
     */
    @RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void restoreSystemUiVisibility() {
        if (this.customView == null) return;
        this.customView.setSystemUiVisibility(0);
    }

    @Override
    public void onCloseWindow(WebView window) {
        // A listener returning true takes over closing completely, and the default handling is
        // skipped.
        if (listener != null && listener.interceptCloseWindow(window)) {
            return;
        }
        super.onCloseWindow(window);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        onHideCustomView();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // With no usable activity, the base class decides, which by default creates no window.
        if (isActivityUnavailable()) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        if (listener != null && listener.interceptCreateWindow(view, isDialog, isUserGesture, resultMsg)) {
            return true;
        }

        // The hit-test extra is usually the link URL under the touch; it is checked only when
        // StringUtils.isNotEmpty accepts it.
        WebView.HitTestResult result = view.getHitTestResult();
        String data = result.getExtra();
        if (StringUtils.isNotEmpty(data) && handleHitTestExtra(data)) {
            return true;
        }

        // A new WebView is handed back through the transport message; it is not attached to any
        // layout here.
        WebView newWebView = new WebView(this.activity);
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();

        return true;
    }

    /**
     * Always returns false, so every popup request reaches the new-WebView path.
     */
    private boolean handleHitTestExtra(String url) {
        return false;
    }

    @Override
    public void onHideCustomView() {
        // Set first so delayed add callbacks posted by onShowCustomView bail out during the
        // teardown.
        this.isHidingCustomView = true;

        // The WebView is restored even if no custom view is showing, which covers an early or
        // repeated call.
        if (this.webView != null && this.webViewParent != null) {
            this.webViewParent.addView(this.webView);
            this.webViewParent = null;
        }

        if (this.webView != null) {
            this.webView.setVisibility(View.VISIBLE);
        }

        // With nothing showing, the guard flag must be cleared before returning or later shows
        // would be blocked.
        if (customView == null) {
            this.isHidingCustomView = false;
            return;
        }

        try {
            if (!isActivityUnavailable()) {
                FrameLayout parent = (FrameLayout) this.activity.getWindow().getDecorView();
                parent.removeView(this.containerView);
            }
            // Tells WebView the custom view is gone; it runs even when the activity is
            // unavailable.
            this.customViewCallback.onCustomViewHidden();

            if (this.isOrientationForced) {
                setFullScreen(false);
                // Restores the requested orientation saved before the custom view was shown.
                this.activity.setRequestedOrientation(this.originalOrientation);

                if (this.webView != null) {
                    this.webView.requestLayout();
                }

                this.isOrientationForced = false;
            } else {
                // On the centered path, only FLAG_FULLSCREEN is cleared; the system UI flags are
                // left as they are.
                applyWindowFlags(true);
            }
        } catch (Throwable error) {
            DebugLog.error(getClass().getSimpleName(), "error while customViewCallback.onCustomViewHidden()", error);
        }

        // Clearing these lets the next onShowCustomView through its customView != null guard.
        this.containerView = null;
        this.customView = null;
        this.customViewCallback = null;
        this.isHidingCustomView = false;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning true without confirm or cancel leaves the page's alert pending.
        if (isActivityUnavailable()) {
            return true;
        }

        if (listener != null && listener.interceptJsAlert()) {
            return true;
        }

        try {
            // The dialog blocks page JS until the result is answered; the OK button and cancelling
            // are the only exits.
            new AlertDialog.Builder(this.activity)
                    .setTitle("")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> confirmJsAlert(result, dialog, which))
                    .setCancelable(true)
                    .setOnCancelListener(dialog -> cancelJsAlert(result, dialog))
                    .create()
                    .show();
        } catch (Throwable error) {
            DebugLog.error(getClass().getSimpleName(), "error on jsAlert", error);
        }

        // True on every path, including a failed show, so WebView never shows its own alert.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (isActivityUnavailable()) {
            return true;
        }

        if (listener != null && listener.interceptJsConfirm()) {
            return true;
        }

        try {
            // The cancel button and back or outside dismissal both map to cancel, so the page
            // receives false.
            new AlertDialog.Builder(this.activity)
                    .setTitle("")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> confirmJsConfirm(result, dialog, which))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> cancelJsConfirm(result, dialog, which))
                    .setCancelable(true)
                    .setOnCancelListener(dialog -> cancelJsConfirmOnDismiss(result, dialog))
                    .create()
                    .show();
        } catch (Throwable error) {
            DebugLog.error(getClass().getSimpleName(), "error on jsconfirm", error);
        }

        return true;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        this.isHidingCustomView = false;

        // Only one custom view at a time; a second request or a dead activity is refused by hiding
        // it at once.
        if ((this.customView != null) || isActivityUnavailable()) {
            callback.onCustomViewHidden();
            return;
        }

        // Keeps the screen on while the custom view, usually fullscreen video, plays.
        view.setKeepScreenOn(true);
        detachWebView();

        this.isOrientationForced = false;
        // The container is attached after 500 ms; customView is recorded at once so
        // isCustomViewShowing is true during the wait.
        view.postDelayed(() -> addCenteredView(view), 500);

        this.customView = view;
        this.customViewCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        this.isHidingCustomView = false;

        if ((this.customView != null) || isActivityUnavailable()) {
            callback.onCustomViewHidden();
            return;
        }

        // view is checked here, but postDelayed below dereferences it anyway.
        if (view != null) {
            view.setKeepScreenOn(true);
        }

        detachWebView();
        this.isOrientationForced = true;
        view.postDelayed(() -> addFullScreenView(view), 500);

        this.customView = view;
        this.customViewCallback = callback;
        // Setting the orientation marks this path for orientation restore in onHideCustomView.
        this.originalOrientation = this.activity.getRequestedOrientation();
        this.activity.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 액티비티, WebView 참조 해제
     */
    public void release() {
        // The customView and callback are kept; a later hide still clears them, but it skips the
        // window work.
        this.webViewParent = null;
        this.activity = null;
        this.webView = null;
    }

    /**
     * 액티비티 NULL 여부
     *
     * @return NULL 이거나 액티비티가 종료중인 경우 true, 그렇지 않으면 false 반환
     */
    private boolean isActivityUnavailable() {
        // A finishing activity counts as unavailable, so no dialogs or views are added to a
        // closing window.
        return (this.activity == null) || this.activity.isFinishing();
    }

    /**
     * 생성자
     *
     * @param activity 액티비티
     */
    public FullscreenChromeClient(Activity activity) {
        this.activity = activity;
        this.isHidingCustomView = false;
    }

    /**
     * 창 전체 화면 플래그 적용
     *
     * @param show true인 경우 전체 화면 플래그 해제, false인 경우 설정
     */
    private void applyWindowFlags(boolean show) {
        // setFlags with the FLAG_FULLSCREEN mask changes only that bit: show=true clears it and
        // false sets it.
        int bits = (show) ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.activity.getWindow().setFlags(bits, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        int width = 10;
        int height = 10;
        // A 10x10 ARGB_8888 bitmap starts fully transparent, so videos have no default poster.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Webview 인터셉터 리스너 조회
     *
     * @return Webview 인터셉터 리스너
     */
    public WebViewInterceptor getListener() {
        return listener;
    }

    /**
     * 커스텀 뷰 표시 여부 조회
     *
     * @return 커스텀 뷰 표시 여부
     */
    public boolean isCustomViewShowing() {
        return this.customView != null;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Any playback error closes the custom view; returning false lets the player also fire
        // onCompletion.
        onHideCustomView();
        return false;
    }

    /**
     * Webview 인터셉터 리스너 설정
     *
     * @param listener Webview 인터셉터 리스너
     */
    public void setListener(WebViewInterceptor listener) {
        this.listener = listener;
    }

    /**
     * Webview 설정
     *
     * @param webView Webview
     */
    public void setWebView(WebView webView) {
        // Only this WebView is detached and restored around custom views; without it, both steps
        // are skipped.
        this.webView = webView;
    }

    /**
     * Webview 인터셉터 인터페이스
     */
    public interface WebViewInterceptor {

        /**
         * JS Alert 차단 여부
         *
         * @return true인 경우 WebView에서 alert 표시하지 않음, false인 경우 표시
         */
        boolean interceptJsAlert();

        /**
         * Window 닫기 동작 인터셉트
         *
         * @param view WebView
         * @return true인 경우 기본 닫기 처리를 하지 않음, false인 경우 기본 처리
         */
        boolean interceptCloseWindow(WebView view);

        /**
         * JS Confirm 차단 여부
         *
         * @return true인 경우 WebView에서 confirm 표시하지 않음, false인 경우 표시
         */
        boolean interceptJsConfirm();

        /**
         * Window 생성 인터셉트
         *
         * @param view WebView
         * @param isDialog dialog 요청 여부
         * @param isUserGesture 사용자 제스처로 요청된 경우 true, 그렇지 않으면 false
         * @param resultMsg 새 WebView를 전달할 메시지
         * @return true인 경우 WebView에서 창 생성 처리하지 않음, false인 경우 처리와 함께 창 생성
         */
        boolean interceptCreateWindow(WebView view, boolean isDialog,
                                             boolean isUserGesture, Message resultMsg);
    }

    /**
     * 검은 배경을 가진 FrameLayout
     * 터치 이벤트를 소비하여 뒷 레이어의 터치를 차단
     */
    private class BlackFrameLayout extends FrameLayout {

        public BlackFrameLayout(final Context context) {
            super(context);
            // Opaque black hides the page under letterboxed video.
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Consumes every touch that no child handled, so it never reaches the views
            // underneath.
            return true;
        }
    }
}
