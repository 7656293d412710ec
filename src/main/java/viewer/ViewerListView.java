/*
 * List view over the data source that takes a promotions result as its items and a LiveChatUser
 * through setOnItemClick.
 */
package viewer;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult;

public interface ViewerListView extends ViewerDataSource {
    void setOnItemClick(@org.jetbrains.annotations.NotNull LiveChatUser user);
    void setItemList(@org.jetbrains.annotations.NotNull CalreDexPromotionsResult promotions);
}
