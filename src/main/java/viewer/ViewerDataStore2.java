package viewer;

/**
 * Adds only an empty-state trigger to the shared data source.
 */
public interface ViewerDataStore2 extends ViewerDataSource {
    void showEmptyState();
}
