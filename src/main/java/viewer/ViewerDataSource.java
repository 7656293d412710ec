package viewer;

import androidx.lifecycle.LiveData;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult;
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseState;

import app.live.SessionIoNoticeResult;
import coupon.CalreDexExtraResult;
import calredex.liveinfo.CalreDexViewerLiveInfoResult;

/**
 * Most getters return LiveData so views can observe changes. getStreamInfo and getLiveId return
 * plain values instead, read once per call. Both product getters expose the same
 * SessionIoNoticeResult type.
 */
public interface ViewerDataSource extends ViewerBaseState {
    @ya.d_2 LiveData<SessionIoNoticeResult> getProductList();
    @ya.e_2 BroadcastStatus getStreamInfo();
    @ya.e_2 Long getLiveId();
    @ya.d_2 LiveData<Boolean> isPlaying();
    @ya.d_2 LiveData<CalreDexPromotionsResult> getUserInfo();
    @ya.d_2 LiveData<SessionIoNoticeResult> getProductDetailLiveData();
    @ya.d_2 LiveData<Boolean> isLiked();
    @ya.d_2 LiveData<BroadcastStatus> getStreamStatus();
    @ya.d_2 LiveData<Boolean> isConnected();
    @ya.d_2 LiveData<Boolean> isMuted();
    @ya.d_2 LiveData<Boolean> isLoading();
    @ya.d_2 LiveData<CalreDexExtraResult> getChatState();
    @ya.d_2 LiveData<CalreDexViewerLiveInfoResult> getErrorState2();
    @ya.d_2 LiveData<Boolean> isVisible();
    @ya.d_2 LiveData<Boolean> getAlarmPending();
    @ya.d_2 LiveData<Boolean> getAlarmReady();
}
