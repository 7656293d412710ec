package viewer;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus;
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseControls;

import coupon.CalreDexExtraRequestParams;
import coupon.CalreDexExtraResult;
import calredex.liveinfo.CalreDexViewerLiveInfoResult;

public interface ViewerMainView extends ViewerDataSource, ViewerBaseControls {
    void setVisible(boolean isVisible);
    void setStreamInfo(@ya.e_2 BroadcastStatus streamInfo);
    void setUserInfo(@ya.e_2 BroadcastStatus userInfo);
    void setRefreshing(boolean isRefreshing);
    /**
     * Chat state, its request params, the loading flag and the last message id arrive in one call,
     * so the view renders them together. lastMessageId is a boxed Long.
     */
    void showChatMessage(@ya.e_2 CalreDexExtraResult chatState,
                         @ya.e_2 CalreDexExtraRequestParams chatStateParams,
                         boolean isLoading,
                         @ya.e_2 Long lastMessageId);
    void setEnabled(boolean isEnabled);

    void setErrorState(@ya.e_2 CalreDexViewerLiveInfoResult errorState);
}
