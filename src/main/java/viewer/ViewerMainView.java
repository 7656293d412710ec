/*
 * Main view contract combining the data source getters with ViewerBaseControls; callers push
 * visibility, stream and user status, refresh, enabled and error state in through setters.
 */
package viewer;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus;
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseControls;

import coupon.CalreDexExtraRequestParams;
import coupon.CalreDexExtraResult;
import calredex.liveinfo.CalreDexViewerLiveInfoResult;

public interface ViewerMainView extends ViewerDataSource, ViewerBaseControls {
    void setVisible(boolean isVisible);
    void setStreamInfo(@org.jetbrains.annotations.Nullable BroadcastStatus streamInfo);
    void setUserInfo(@org.jetbrains.annotations.Nullable BroadcastStatus userInfo);
    void setRefreshing(boolean isRefreshing);
    /**
     * Only isLoading is required; the chat state, its request params and the last message id may
     * each be null, so implementations must cope with any of them missing.
     */
    void showChatMessage(@org.jetbrains.annotations.Nullable CalreDexExtraResult chatState,
                         @org.jetbrains.annotations.Nullable CalreDexExtraRequestParams chatStateParams,
                         boolean isLoading,
                         @org.jetbrains.annotations.Nullable Long lastMessageId);
    void setEnabled(boolean isEnabled);

    void setErrorState(@org.jetbrains.annotations.Nullable CalreDexViewerLiveInfoResult errorState);
}
