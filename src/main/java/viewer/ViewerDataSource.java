/*
 * Read-only state contract extended by every other viewer interface here. Most getters return
 * LiveData that callers observe for changes; getStreamInfo and getLiveId instead return a current
 * snapshot that may be null.
 */
package viewer;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult;
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseState;

import app.live.SessionIoNoticeResult;
import coupon.CalreDexExtraResult;
import calredex.liveinfo.CalreDexViewerLiveInfoResult;

public interface ViewerDataSource extends ViewerBaseState {
    /**
     * The LiveData object itself must never be null; its value may still be unset, and
     * LiveData.getValue then yields null.
     */
    @NotNull LiveData<SessionIoNoticeResult> getProductList();
    /**
     * Same type that getStreamStatus emits, but read once rather than observed.
     */
    @Nullable BroadcastStatus getStreamInfo();
    @Nullable Long getLiveId();
    @NotNull LiveData<Boolean> isPlaying();
    @NotNull LiveData<CalreDexPromotionsResult> getUserInfo();
    @NotNull LiveData<SessionIoNoticeResult> getProductDetailLiveData();
    @NotNull LiveData<Boolean> isLiked();
    @NotNull LiveData<BroadcastStatus> getStreamStatus();
    @NotNull LiveData<Boolean> isConnected();
    @NotNull LiveData<Boolean> isMuted();
    @NotNull LiveData<Boolean> isLoading();
    @NotNull LiveData<CalreDexExtraResult> getChatState();
    @NotNull LiveData<CalreDexViewerLiveInfoResult> getLiveInfoResult();
    @NotNull LiveData<Boolean> isVisible();
    @NotNull LiveData<Boolean> getAlarmPending();
    @NotNull LiveData<Boolean> getIsViewerActive();
    @NotNull LiveData<Boolean> getAlarmReady();
}
