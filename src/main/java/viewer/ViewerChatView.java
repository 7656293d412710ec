package viewer;

import coupon.ExtraRequestType;
import kotlin.Unit;

/**
 * Joins chat input handling to the shared data source contract.
 */
public interface ViewerChatView extends ViewerDataSource {
    void setChatMessage(@ya.d_2 ExtraRequestType chatMessage);
    void hideKeyboard();

    void setOnClickListener(@ya.d_2 x8.a_2<Unit> listener);
}
