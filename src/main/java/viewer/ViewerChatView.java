/*
 * Chat view contract over the data source getters: set a message, hide the keyboard, take a
 * no-argument click callback.
 */
package viewer;

import coupon.ExtraRequestType;
import kotlin.Unit;

public interface ViewerChatView extends ViewerDataSource {
    void setChatMessage(@org.jetbrains.annotations.NotNull ExtraRequestType chatMessage);
    void hideKeyboard();

    void setOnClickListener(@org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function0<Unit> listener);
}
