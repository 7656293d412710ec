package viewer;

import app.live.SessionIoNoticeResult;

/**
 * Detail and selection both take the same product result type.
 */
public interface ViewerProductPanel extends ViewerDataSource {
    void setMuted(boolean isMuted);
    void setProductDetail(@ya.e_2 SessionIoNoticeResult calreDexProduct);
    void setProductSelected(@ya.e_2 SessionIoNoticeResult calreDexProduct);
    void setExpanded(boolean isExpanded);
}
