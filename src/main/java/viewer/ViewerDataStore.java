package viewer;

import org.jetbrains.annotations.Nullable;

/**
 * Adds writable date and follow state to the read-only data source.
 */
public interface ViewerDataStore extends ViewerDataSource {
    void setSelectedDate(@Nullable Long selectedDate);
    void setFollowing(boolean isFollowing);
}
