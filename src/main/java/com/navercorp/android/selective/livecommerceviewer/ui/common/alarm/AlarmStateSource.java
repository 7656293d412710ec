package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm;

import androidx.lifecycle.LiveData;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.SubscribeStatus;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.NotificationSubscription;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo;
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.CalreDexViewerBaseViewModel;
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Alarm 관련 상태 접근 인터페이스
 */
public interface AlarmStateSource {
    /**
     * Read side of alarm state. The Object-returning methods are suspend functions that take a
     * Continuation as their last argument.
     */
    @Nullable CalreDexViewerAlarmAlertInfo getAlarmInfo();
    @NotNull LiveData<Boolean> getAlarmVisible();
    /**
     * Returns the result or a suspension marker, so callers must accept a non-SubscribeStatus
     * value.
     */
    @Nullable Object loadAlarmStatus(long channelId, @NotNull Continuation<? super SubscribeStatus> continuation);
    @Nullable Object checkAlarmStatus(boolean serverValue, @NotNull Continuation<? super NotificationSubscription> continuation);
    /**
     * begin and end may be null. How null is handled is left to the implementation.
     */
    @Nullable Object updateAlarm(long status, @Nullable Long begin, @Nullable Long end, boolean endByServer, boolean changeAll, @NotNull Continuation<? super Unit> continuation);
    @Nullable Object updateAlarmTime(long beginTime, @Nullable Long timeEpoch, @Nullable Long timeServer, @NotNull Continuation<? super Unit> continuation);
    boolean isAlarmActive();
    @Nullable String getAlarmTitle();
    @Nullable String getAlarmMessage();
    @Nullable Long getAlarmEndTime();
    @Nullable Long getChannelId(boolean enableAlarm);
    @NotNull CalreDexViewerRequestInfo getRequestInfo();
    void setEnabled(boolean enabled);
    @NotNull CalreDexViewerBaseViewModel getAlarmPanelState();
    void setAlarmVisible(boolean visible);
    void showModalWebView(@NotNull ModalWebViewRequestInfo info);
    void handleViewerMessage(@NotNull CalreDexViewerWebViewRequestInfo msg);
    void onPlayerEvent(@NotNull CalreDexViewerSnackBarInfo info);

    final class AlarmStateSourceDefaults {
        public static void defaultSetEnabled(@NotNull AlarmStateSource self, boolean enabled) {}
        /**
         * Default that always returns null, meaning no channel id, whatever alarm flag is passed.
         */
        @Nullable public static Long defaultChannelId(@NotNull AlarmStateSource self) { return null; }
        /**
         * Applies a default argument. Bit 0 of mask set means alarmOnly was omitted, so it becomes
         * false. A non-null obj means a super call, which always throws.
         */
        public static Long defaultChannelIdWithMask(AlarmStateSource self, boolean alarmOnly, int mask, Object obj){
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getChannelId");
            }
            // Example: mask 1 with alarmOnly true still calls getChannelId(false). With mask 0 the
            // caller's value is passed through.
            if((mask & 1) != 0) alarmOnly = false; return self.getChannelId(alarmOnly);
        }
        /**
         * Default that completes straight away with null, so callers must handle a missing
         * subscription.
         */
        @Nullable public static Object defaultCheckAlarmStatus(@NotNull AlarmStateSource self, boolean serverValue, @NotNull Continuation<? super NotificationSubscription> continuation) { return null; }
    }
}
