package viewer;

import androidx.lifecycle.LiveData;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.live.SessionIoNoticeResult;
import coupon.ExtraRequestType;
import calredex.liveinfo.CalreDexViewerLiveInfoResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adds writable date and follow state to the read-only data source.
 */
public interface ViewerDataStore extends ViewerDataSource {
    void setSelectedDate(@Nullable Long selectedDate);
    void setFollowing(boolean isFollowing);

    @NotNull LiveData<CalreDexViewerLiveInfoResult> getLiveInfo();
    @NotNull LiveData<BroadcastStatus> getBroadcastStatus();
    /** The status before the latest change. */
    @Nullable BroadcastStatus getPreviousLiveStatus();
    @NotNull LiveData<SessionIoNoticeResult> getChatNotice();
    @NotNull LiveData<SessionIoNoticeResult> getFixedNotice();
    void setChatNotice(@Nullable SessionIoNoticeResult notice);
    void setFixedNotice(@Nullable SessionIoNoticeResult notice);
    @NotNull LiveData<Boolean> isChatListCollapsed();
    void setChatListCollapsed(boolean collapsed);
    void setChatVisible(boolean visible);
    void setAlarmVisible(boolean visible);
    /** After a subscription from the coupon modal the alarm control is enabled again. */
    void setEnabled(boolean isFromCouponModal);
    void setClearBannerCallback(@Nullable Function0<Unit> callback);
    void showRewardNotice(@NotNull String message);
    /** Asks the tabs to open the lounge register page. */
    void refreshChat();
    /** The tabs run the callback once the lounge registration is confirmed. */
    void onLoungeRegistered(@NotNull Function0<Unit> doOnLoungeRegistered);
    /** Asks the tabs to request the extras of this type. */
    void setRequestParamsType(@NotNull ExtraRequestType requestParamsType);
    /** Replaces the promotions and tells the tabs. */
    void setViewerState(@NotNull CalreDexPromotionsResult value);
    /** The group live's next broadcast; null when there is none. */
    void setNextBroadcastId(@Nullable Long nextBroadcastId);
    /** Whether the group live's info and counts have loaded; the group view model feeds it. */
    @NotNull LiveData<Boolean> getIsGroupLiveLoaded();
    void setGroupLiveLoaded(boolean loaded);
    @NotNull LiveData<Boolean> getIsLiveTimeMachineFinishViewShown();
    void setLiveTimeMachineFinishViewShown(boolean shown);
    /** The empty-state trigger of the shared data source. */
    void showEmptyState();
}
