package viewer;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult;

/**
 * Adds item click and list population to the shared data source.
 */
public interface ViewerListView extends ViewerDataSource {
    void setOnItemClick(@ya.d_2 LiveChatUser user);
    void setItemList(@ya.d_2 CalreDexPromotionsResult promotions);
}
