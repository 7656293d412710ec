package viewer;

/**
 * Adds writable date and follow state to the read-only data source.
 */
public interface ViewerDataStore extends ViewerDataSource {
    void setSelectedDate(@ya.e_2 Long selectedDate);
    void setFollowing(boolean isFollowing);
}
