/*
 * Product panel contract over the data source: mute and expand flags, plus a product detail and a
 * selected product, either of which may be null.
 */
package viewer;

import app.live.SessionIoNoticeResult;

public interface ViewerProductPanel extends ViewerDataSource {
    void setMuted(boolean isMuted);
    void setProductDetail(@org.jetbrains.annotations.Nullable SessionIoNoticeResult calreDexProduct);
    void setProductSelected(@org.jetbrains.annotations.Nullable SessionIoNoticeResult calreDexProduct);
    void setExpanded(boolean isExpanded);
}
