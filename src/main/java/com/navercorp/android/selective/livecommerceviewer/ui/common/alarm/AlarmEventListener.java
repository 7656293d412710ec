/*
 * Declares the callbacks a screen receives for alarm events: flag updates, modal web views, player
 * snackbar events, viewer web messages and plain text messages. showAlarm and setAlarmEnabled have
 * default bodies that delegate to the nested static helpers, which do nothing, so implementers
 * need not override them.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo;
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Alarm 관련 이벤트 수신 인터페이스
 */
public interface AlarmEventListener {
    default void showAlarm() { AlarmEventListenerDefaults.defaultShowAlarm(this); }
    /**
     * Called when the benefit-notification subscription is confirmed; a screen with a notification
     * banner clears it here.
     */
    default void clearNotificationBanner() {}
    void updateAlarmFlags(boolean alarmMode, boolean manual, boolean userEmpty);
    default void setAlarmEnabled(boolean enable) { AlarmEventListenerDefaults.defaultSetAlarmEnabled(this, enable); }
    void showModalWebView(@NotNull ModalWebViewRequestInfo url);
    void onPlayerEvent(@NotNull CalreDexViewerSnackBarInfo playerEvent);
    void handleViewerMessage(@NotNull CalreDexViewerWebViewRequestInfo data);
    void showMessage(@NotNull String message);

    /**
     * Holds the default implementations as static methods that take the listener as an explicit
     * argument; both bodies are empty.
     */
    final class AlarmEventListenerDefaults {
        public static void defaultShowAlarm(@NotNull AlarmEventListener self) {}
        public static void defaultSetAlarmEnabled(@NotNull AlarmEventListener self, boolean enable) {}
    }
}
