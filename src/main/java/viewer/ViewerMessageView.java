package viewer;

/**
 * Adds a single String message setter to the data source.
 */
public interface ViewerMessageView extends ViewerDataSource {
    void setMessage(@ya.d_2 String message);
}
